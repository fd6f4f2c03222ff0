/*
 * Returns the shared PaymentInstrumentGiftCardSerializer singleton from serializer(), and
 * instances hold no state.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class CartSerializerProvider {

    public CartSerializerProvider() {
    }

    public final KSerializer serializer() {
        return PaymentInstrumentGiftCardSerializer.INSTANCE;
    }
}
