package app.checkout2;

import no.KSerializer;

public final class ShippingSerializers {
    public final KSerializer serializer() {
        // Always returns the shared LoyaltyShippingAddressFormSerializer instance.
        return LoyaltyShippingAddressFormSerializer.instance;
    }
}
