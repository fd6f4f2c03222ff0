/*
 * Delegates serializer() to AddItemToBasketRequest's companion and returns its serializer
 * unchanged.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {

    public ItemSerializerProvider() {
    }

    public final KSerializer serializer() {
        return AddItemToBasketRequest.Companion.serializer();
    }
}
