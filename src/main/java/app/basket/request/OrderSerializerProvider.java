/*
 * Delegates serializer() to PhysicalGiftCardRequest's companion and returns the serializer it
 * supplies unchanged.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class OrderSerializerProvider {

    public OrderSerializerProvider() {
    }

    public final KSerializer serializer() {
        return PhysicalGiftCardRequest.Companion.serializer();
    }
}
