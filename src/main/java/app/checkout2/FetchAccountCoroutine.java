/*
 * Resume point for CheckoutComponent.fetchAccount: it stores the resume value in result and calls
 * fetchAccount again with itself.
 */
package app.checkout2;

import app.basket.model.Basket;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAccountCoroutine extends ContinuationImpl {
    /**
     * Not set here; fetchAccount can fill it to keep the basket across a suspension.
     */
    public Basket account;
    public Object result;
    public int label;
    public final CheckoutComponent this$0;

    public FetchAccountCoroutine(CheckoutComponent checkoutComponent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkoutComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        return this.this$0.fetchAccount(this);
    }
}
