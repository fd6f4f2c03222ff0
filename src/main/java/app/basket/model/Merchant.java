/*
 * serializer() returns OrderProductItemSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Merchant {
    public final KSerializer serializer() {
        return OrderProductItemSerializer.INSTANCE;
    }
}
