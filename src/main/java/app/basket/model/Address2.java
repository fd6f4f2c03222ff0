package app.basket.model;

import no.b_2;

/**
 * Returns a fixed serializer singleton.
 */
public final class Address2 {
    public final b_2 serializer() {
        return AllocationDataSerializer.INSTANCE;
    }
}
