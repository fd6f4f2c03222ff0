/*
 * serializer() returns OrderShippingAddressSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Subscription {
    public final KSerializer serializer() {
        return OrderShippingAddressSerializer.INSTANCE;
    }
}
