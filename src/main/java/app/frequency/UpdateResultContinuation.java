/*
 * Holds the suspended state of FrequencyRepository.updateResult. On resume it records the incoming
 * value, flags label and calls updateResult again with a null first argument and itself as the
 * continuation.
 */
package app.frequency;

import hm.n_2;

public final class UpdateResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FrequencyRepository owner;

    public UpdateResultContinuation(FrequencyRepository frequencyRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = frequencyRepository;
    }

    // Resumes FrequencyRepository.updateResult and wraps a finished value.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raising the sign bit of label marks this object as a resumed continuation, following the
        // Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.updateResult(null, this);
        // The suspension marker is returned as is; wrapping it in n_2 would hide the suspension
        // from the caller.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new n_2(value);
    }
}
