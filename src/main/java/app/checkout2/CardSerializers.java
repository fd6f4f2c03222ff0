/*
 * Supplies the shared AddressStateSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class CardSerializers {
    public final KSerializer serializer() {
        return AddressStateSerializer.INSTANCE;
    }
}
