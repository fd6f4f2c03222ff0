/*
 * Continuation that holds the saved state for a suspended BagLoader.loadBag call and resumes it by
 * calling back into that method.
 */
package app.bag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CouponContinuation extends ContinuationImpl {
    public BagLoader savedOwner;
    public Object result;
    public int label;
    public final BagLoader owner;

    public CouponContinuation(BagLoader loader, Continuation continuation) {
        super(continuation);
        owner = loader;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is OR-ed into label before re-entry; the lower bits keep the step value
        // already stored there.
        label |= Integer.MIN_VALUE;
        return owner.loadBag(null, this);
    }
}
