/*
 * Holds the resume state for sendDetailViewEvent: when resumed, it saves the result, sets the top
 * bit of stateLabel and calls sendDetailViewEvent again with two null arguments and itself.
 */
package app.constructor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContextContinuation extends ContinuationImpl {
    public Object result;
    public int stateLabel;
    public final RendavoEventTracker provider;

    public LoadContextContinuation(RendavoEventTracker rendavoEventTracker,
            ContinuationImpl continuation) {
        super(continuation);
        this.provider = rendavoEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return provider.sendDetailViewEvent(null, null, this);
    }
}
