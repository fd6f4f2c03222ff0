/*
 * Holds the resume state for sendImpressionIds: when resumed, it saves the result, sets the top
 * bit of stateLabel and calls sendImpressionIds again with a null id array and itself as the
 * continuation.
 */
package app.constructor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchProductIdsContinuation extends ContinuationImpl {
    public String[] productIds;
    public Object result;
    public int stateLabel;
    public final RendavoEventTracker provider;

    public FetchProductIdsContinuation(RendavoEventTracker rendavoEventTracker,
            ContinuationImpl continuation) {
        super(continuation);
        this.provider = rendavoEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return provider.sendImpressionIds(null, this);
    }
}
