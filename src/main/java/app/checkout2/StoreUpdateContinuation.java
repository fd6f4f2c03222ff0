/*
 * Suspension state for ShippingAddressComponent.saveAddress. On resume, invokeSuspend saves the
 * result and sets label's sign bit as the resumption marker. It then calls saveAddress again with
 * null, false, null, null and this continuation.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreUpdateContinuation extends ContinuationImpl {
    public int label;
    public ShippingAddressComponent store;
    public Object result;
    public final ShippingAddressComponent component;

    public StoreUpdateContinuation(ShippingAddressComponent shippingAddressComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = shippingAddressComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShippingAddressComponent.saveAddress(this.component, null, false, null, null, this);
    }
}
