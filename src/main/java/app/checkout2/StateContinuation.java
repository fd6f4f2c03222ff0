/*
 * Resume point for CheckoutViewModel.fetchState: it keeps the resume value and re-enters
 * fetchState with itself, always passing null as the first argument.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CheckoutViewModel this$0;

    public StateContinuation(CheckoutViewModel checkoutViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        return this.this$0.fetchState(null, this);
    }
}
