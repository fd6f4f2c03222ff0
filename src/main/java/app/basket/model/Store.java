package app.basket.model;

import kotlinx.serialization.KSerializer;

/**
 * serializer() returns AllocationErrorItemSerializer.INSTANCE as its kotlinx KSerializer.
 */
public final class Store {
    public final KSerializer serializer() {
        return AllocationErrorItemSerializer.INSTANCE;
    }
}
