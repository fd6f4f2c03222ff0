package app.checkout2;

import lm.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of runIfEnabled while it is suspended; the response field receives each resume
 * value.
 */
public final class SaveContactCoroutine extends ContinuationImpl {
    public ViewModelEventCollector contact;
    public Object response;
    public int label;
    public final ViewModelEventCollector repository;

    public SaveContactCoroutine(ViewModelEventCollector viewModelEventCollector, Continuation continuation) {
        super(continuation);
        this.repository = viewModelEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        // Re-enters runIfEnabled; the null argument is ignored on resume and the saved state is
        // used.
        return this.repository.runIfEnabled(null, this);
    }
}
