/*
 * Supplies the shared LoyaltyShippingAddressFormSerializer instance whenever serializer() is
 * called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class ShippingSerializers {
    public final KSerializer serializer() {
        return LoyaltyShippingAddressFormSerializer.instance;
    }
}
