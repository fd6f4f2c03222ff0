/*
 * Coroutine continuation for CartMerger.mergeCart. On resumption it stores the incoming result,
 * sets the sign bit of state while keeping its low bits, and calls mergeCart again with itself so
 * the suspended call can carry on.
 */
package app.cart2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public CartMerger helper;
    public Object result;
    public int state;
    public final CartMerger source;

    public FlowContinuation(CartMerger cartMerger, ContinuationImpl continuation) {
        super(continuation);
        this.source = cartMerger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.mergeCart(this);
    }
}
