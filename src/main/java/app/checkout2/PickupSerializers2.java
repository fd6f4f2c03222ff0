/*
 * Supplies the shared PickupLocationSerializer2 instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class PickupSerializers2 {
    public final KSerializer serializer() {
        return PickupLocationSerializer2.instance;
    }
}
