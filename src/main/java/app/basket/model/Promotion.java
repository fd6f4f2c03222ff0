/*
 * serializer() returns OrderShippingMethodSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Promotion {
    public final KSerializer serializer() {
        return OrderShippingMethodSerializer.INSTANCE;
    }
}
