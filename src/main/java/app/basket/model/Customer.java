/*
 * serializer() returns GiftCardDetailsSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Customer {
    public final KSerializer serializer() {
        return GiftCardDetailsSerializer.INSTANCE;
    }
}
