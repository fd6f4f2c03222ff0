/*
 * serializer() returns ShippingAddressDataSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Voucher {
    public final KSerializer serializer() {
        return ShippingAddressDataSerializer.INSTANCE;
    }
}
