/*
 * Returns the shared AddGiftCardPaymentRequestSerializer singleton each time serializer() is
 * called on it.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerProvider {

    public MessageSerializerProvider() {
    }

    public final KSerializer serializer() {
        return AddGiftCardPaymentRequestSerializer.INSTANCE;
    }
}
