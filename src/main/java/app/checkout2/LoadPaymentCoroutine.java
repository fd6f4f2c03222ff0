/*
 * Resume point for CheckoutComponent.loadPayment: it records the resume value and calls the static
 * loadPayment with the owning component and itself.
 */
package app.checkout2;

import app.basket.model.Basket;
import app.basket.model.Order;
import app.store.ApiResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPaymentCoroutine extends ContinuationImpl {
    /**
     * None of these fields is set here; loadPayment can use them to keep its component, text,
     * basket, API result and order across a suspension.
     */
    public CheckoutComponent component;
    public String text;
    public Basket basket;
    public ApiResult apiResult;
    public Order order;
    public Object result;
    public int label;
    public final CheckoutComponent this$0;

    public LoadPaymentCoroutine(CheckoutComponent checkoutComponent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkoutComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        // On re-entry the second argument is always null.
        return CheckoutComponent.loadPayment(this.this$0, null, this);
    }
}
