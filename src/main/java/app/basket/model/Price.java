/*
 * serializer() returns OrderSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Price {
    public final KSerializer serializer() {
        return OrderSerializer.INSTANCE;
    }
}
