/*
 * Supplies the shared GuestPickupInformationSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class AddressSerializers {
    public final KSerializer serializer() {
        return GuestPickupInformationSerializer.INSTANCE;
    }
}
