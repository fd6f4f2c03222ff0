/*
 * serializer() returns CreateOrderErrorDataSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class ProductList {
    public final KSerializer serializer() {
        return CreateOrderErrorDataSerializer.INSTANCE;
    }
}
