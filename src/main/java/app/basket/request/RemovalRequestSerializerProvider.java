/*
 * Returns the RemovalBasketItemsRequestSerializer singleton. The request's deserialization
 * constructor reports missing fields against this same serializer's descriptor.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class RemovalRequestSerializerProvider {

    public RemovalRequestSerializerProvider() {
    }

    public final KSerializer serializer() {
        return RemovalBasketItemsRequestSerializer.INSTANCE;
    }
}
