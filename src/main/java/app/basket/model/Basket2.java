/*
 * serializer() returns BonusLineItemSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Basket2 {
    public final KSerializer serializer() {
        return BonusLineItemSerializer.INSTANCE;
    }
}
