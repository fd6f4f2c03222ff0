/*
 * Returns the shared AddEncryptedCreditCardSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class MediaSerializerProvider {

    public MediaSerializerProvider() {
    }

    public final KSerializer serializer() {
        return AddEncryptedCreditCardSerializer.INSTANCE;
    }
}
