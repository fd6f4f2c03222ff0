/*
 * serializer() returns CreateOrderErrorStatusSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Invoice {
    public final KSerializer serializer() {
        return CreateOrderErrorStatusSerializer.INSTANCE;
    }
}
