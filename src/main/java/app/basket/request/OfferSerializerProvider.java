/*
 * Returns the shared UpdatePickupContactRequestSerializer singleton each time serializer() is
 * called on it.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class OfferSerializerProvider {

    public OfferSerializerProvider() {
    }

    public final KSerializer serializer() {
        return UpdatePickupContactRequestSerializer.INSTANCE;
    }
}
