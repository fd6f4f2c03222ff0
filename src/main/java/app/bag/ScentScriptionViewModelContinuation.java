/*
 * Continuation that keeps a suspended CartComponent.refreshCart call's result, its step and its
 * owner, then resumes that call by passing itself back to refreshCart.
 */
package app.bag;

import app.home.state.Step;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScentScriptionViewModelContinuation extends ContinuationImpl {
    public Step savedStep;
    public Object savedResult;
    public CartComponent savedOwner;
    public int label;
    public final CartComponent owner;

    public ScentScriptionViewModelContinuation(CartComponent viewModel, Continuation continuation) {
        super(continuation);
        owner = viewModel;
    }

    public final Object invokeSuspend(Object obj) {
        savedResult = obj;
        // Sets the sign bit on label; the lower bits still hold the saved step value.
        label |= Integer.MIN_VALUE;
        return owner.refreshCart(this);
    }
}
