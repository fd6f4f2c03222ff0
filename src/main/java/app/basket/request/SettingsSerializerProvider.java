/*
 * Returns the shared CreateOrderRequestSerializer singleton each time serializer() is called.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerProvider {

    public SettingsSerializerProvider() {
    }

    public final KSerializer serializer() {
        return CreateOrderRequestSerializer.INSTANCE;
    }
}
