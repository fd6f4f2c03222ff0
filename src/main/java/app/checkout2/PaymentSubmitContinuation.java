/*
 * Suspension state for CheckoutComponent.trackCheckoutView, with order and observableValue fields
 * beside the usual label and result. On resume, invokeSuspend records the result and sets label's
 * sign bit to mark a resumption. It then calls trackCheckoutView again with a null first argument
 * and itself.
 */
package app.checkout2;

import app.basket.model.Basket;
import com.arkivanov.decompose.value.MutableValue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentSubmitContinuation extends ContinuationImpl {
    public int label;
    public Basket order;
    public MutableValue observableValue;
    public Object result;
    public final CheckoutComponent component;

    public PaymentSubmitContinuation(CheckoutComponent checkoutComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = checkoutComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.component.trackCheckoutView(null, this);
    }
}
