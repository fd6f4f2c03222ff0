/*
 * Continuation that keeps a suspended BagLoader.processEvent call's result, a saved AuthState and
 * a step label, and resumes by calling processEvent again with this object.
 */
package app.bag;

import app.auth.model.AuthState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromoCodeContinuation extends ContinuationImpl {
    public BagLoader savedOwner;
    public Object result;
    public AuthState savedRepo;
    public int label;
    public final BagLoader owner;

    public PromoCodeContinuation(BagLoader loader, Continuation continuation) {
        super(continuation);
        owner = loader;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before re-entering; null is passed as the first argument.
        label |= Integer.MIN_VALUE;
        return owner.processEvent(null, this);
    }
}
