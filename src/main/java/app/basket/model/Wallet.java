package app.basket.model;

import no.b_2;

/**
 * Returns a fixed serializer singleton.
 */
public final class Wallet {
    public final b_2 serializer() {
        return BasketItemSerializer.INSTANCE;
    }
}
