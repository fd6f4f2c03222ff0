/*
 * serializer() returns OrderShipmentSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Refund {
    public final KSerializer serializer() {
        return OrderShipmentSerializer.INSTANCE;
    }
}
