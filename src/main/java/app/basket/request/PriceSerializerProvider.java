/*
 * Returns the shared AddApplePaySerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class PriceSerializerProvider {

    public PriceSerializerProvider() {
    }

    public final KSerializer serializer() {
        return AddApplePaySerializer.INSTANCE;
    }
}
