/*
 * serializer() returns AllocationDataSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Address2 {
    public final KSerializer serializer() {
        return AllocationDataSerializer.INSTANCE;
    }
}
