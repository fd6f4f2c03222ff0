/*
 * Resume point for CheckoutComponent.loadBasket: it keeps the resume value and calls loadBasket on
 * the component held in repository.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBasketCoroutine extends ContinuationImpl {
    /**
     * Typed CheckoutComponent and not set here; loadBasket can fill it to keep a value across a
     * suspension.
     */
    public CheckoutComponent account;
    public Object result;
    public int label;
    public final CheckoutComponent repository;

    public LoadBasketCoroutine(CheckoutComponent checkoutComponent, ContinuationImpl continuation) {
        super(continuation);
        this.repository = checkoutComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        return this.repository.loadBasket(this);
    }
}
