/*
 * serializer() returns PriceAdjustmentSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Shipment {
    public final KSerializer serializer() {
        return PriceAdjustmentSerializer.INSTANCE;
    }
}
