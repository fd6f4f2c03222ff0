/*
 * Returns the shared AddCreditCardSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class LinkSerializerProvider {

    public LinkSerializerProvider() {
    }

    public final KSerializer serializer() {
        return AddCreditCardSerializer.INSTANCE;
    }
}
