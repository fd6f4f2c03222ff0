/*
 * serializer() returns PickUpLocationDataSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Discount {
    public final KSerializer serializer() {
        return PickUpLocationDataSerializer.INSTANCE;
    }
}
