/*
 * Supplies the shared GuestShippingAddressSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class ContactSerializers {
    public final KSerializer serializer() {
        return GuestShippingAddressSerializer.INSTANCE;
    }
}
