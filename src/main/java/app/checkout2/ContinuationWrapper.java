/*
 * Resume point for CheckoutViewModel.refreshCheckout: it records the resume value in result and
 * re-enters that function with itself as the continuation.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    /**
     * viewModel and instruments are not set here; refreshCheckout can fill them to keep values
     * across a suspension.
     */
    public CheckoutViewModel viewModel;
    public PaymentInstrumentsLoaded instruments;
    public Object result;
    public int label;
    public final CheckoutViewModel this$0;

    public ContinuationWrapper(CheckoutViewModel checkoutViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        return CheckoutViewModel.refreshCheckout(this.this$0, this);
    }
}
