/*
 * Suspension state for CheckoutRootComponent.loadStore. On resume, invokeSuspend stores the result
 * and sets label's sign bit as the resumption marker. It then re-enters loadStore with null, false
 * and itself.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckoutRootComponent component;

    public StoreContinuation(CheckoutRootComponent checkoutRootComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = checkoutRootComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CheckoutRootComponent.loadStore(this.component, null, false, this);
    }
}
