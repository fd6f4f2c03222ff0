/*
 * serializer() returns BasketItemSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Wallet {
    public final KSerializer serializer() {
        return BasketItemSerializer.INSTANCE;
    }
}
