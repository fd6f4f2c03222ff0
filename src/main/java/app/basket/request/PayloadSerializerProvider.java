/*
 * Returns the shared CreateBasketRequestSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerProvider {

    public PayloadSerializerProvider() {
    }

    public final KSerializer serializer() {
        return CreateBasketRequestSerializer.INSTANCE;
    }
}
