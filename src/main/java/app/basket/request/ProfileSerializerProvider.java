/*
 * Returns the shared CustomerRequestSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerProvider {

    public ProfileSerializerProvider() {
    }

    public final KSerializer serializer() {
        return CustomerRequestSerializer.INSTANCE;
    }
}
