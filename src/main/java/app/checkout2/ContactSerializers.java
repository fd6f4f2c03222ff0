package app.checkout2;

import no.KSerializer;

public final class ContactSerializers {
    public final KSerializer serializer() {
        // Always returns the shared GuestShippingAddressSerializer.
        return GuestShippingAddressSerializer.INSTANCE;
    }
}
