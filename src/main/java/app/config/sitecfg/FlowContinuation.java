/*
 * Saved suspension state for ConsentCollector.emit: on resume, invokeSuspend stores the delivered
 * value in result, flags label, and calls emit again with itself so it continues at the saved
 * step.
 */
package app.config.sitecfg;

import app.checkout2.ConsentCollector;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ConsentCollector owner;
    public Object result;

    public FlowContinuation(ConsentCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from the saved label
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, a value or the suspension marker, goes straight back to the
        // resumer.
        return this.owner.emit(null, this);
    }
}
