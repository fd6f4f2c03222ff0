/*
 * Suspension state for CheckoutRootComponent.reloadStore. When resumed, invokeSuspend records the
 * result and sets the sign bit of label to mark a resumption. It then re-enters reloadStore with
 * this continuation.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreReloadContinuation extends ContinuationImpl {
    public int label;
    public CheckoutRootComponent store;
    public Object result;
    public final CheckoutRootComponent component;

    public StoreReloadContinuation(CheckoutRootComponent checkoutRootComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = checkoutRootComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CheckoutRootComponent.reloadStore(this.component, this);
    }
}
