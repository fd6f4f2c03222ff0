/*
 * Supplies the shared PickupLocationSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class PickupSerializers {
    public final KSerializer serializer() {
        return PickupLocationSerializer.INSTANCE;
    }
}
