/*
 * serializer() returns OrderBonusLineItemSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Tax {
    public final KSerializer serializer() {
        return OrderBonusLineItemSerializer.INSTANCE;
    }
}
