/*
 * Holds the suspended state of LocalizationRepository.fetchLanguages. When resumed, it saves the
 * incoming result, sets the sign bit of label so fetchLanguages treats the call as a resumption
 * rather than a fresh start, and re-enters that method with itself.
 */
package app.coroutine4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final LocalizationRepository this$0;
    public int label;
    public Object result;
    public LocalizationRepository repository;

    public ResumeContinuation(LocalizationRepository localizationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = localizationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLanguages(this);
    }
}
