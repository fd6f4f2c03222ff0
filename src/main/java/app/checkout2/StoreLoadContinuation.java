/*
 * Suspension state for ShippingAddressComponent.fetchAddresses. On resume, invokeSuspend keeps the
 * result and sets label's sign bit so the method knows it is resuming. It then calls
 * fetchAddresses again with this continuation.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreLoadContinuation extends ContinuationImpl {
    public int label;
    public ShippingAddressComponent store;
    public Object result;
    public final ShippingAddressComponent component;

    public StoreLoadContinuation(ShippingAddressComponent shippingAddressComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = shippingAddressComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShippingAddressComponent.fetchAddresses(this.component, this);
    }
}
