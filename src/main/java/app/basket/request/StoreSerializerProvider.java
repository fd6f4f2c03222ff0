/*
 * Returns the shared UpdateShippingAddressRequestSerializer singleton each time serializer() is
 * called on it.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class StoreSerializerProvider {

    public StoreSerializerProvider() {
    }

    public final KSerializer serializer() {
        return UpdateShippingAddressRequestSerializer.INSTANCE;
    }
}
