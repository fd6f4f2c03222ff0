/*
 * Returns the shared BasketTransactionCartRequestSerializer singleton each time serializer() is
 * called on it.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class ShippingSerializerProvider {

    public ShippingSerializerProvider() {
    }

    public final KSerializer serializer() {
        return BasketTransactionCartRequestSerializer.INSTANCE;
    }
}
