/*
 * Hands out the shared PaymentInstrumentCreditCardSerializer singleton each time serializer() is
 * called on an instance.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class AddressSerializerProvider {

    public AddressSerializerProvider() {
    }

    public final KSerializer serializer() {
        return PaymentInstrumentCreditCardSerializer.INSTANCE;
    }
}
