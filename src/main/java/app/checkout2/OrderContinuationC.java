/*
 * Keeps suspension state for CheckoutPageComponent.sendEmailAddress. On resume, invokeSuspend
 * records the result and sets label's sign bit to mark a resumption. It then calls
 * sendEmailAddress again with null arguments and this continuation.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationC extends ContinuationImpl {
    public int label;
    public CheckoutPageComponent store;
    public Object result;
    public final CheckoutPageComponent component;

    public OrderContinuationC(CheckoutPageComponent checkoutPageComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = checkoutPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CheckoutPageComponent.sendEmailAddress(this.component, null, null, this);
    }
}
