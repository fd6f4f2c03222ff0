/*
 * Request body carrying a bonus-line flag and a quantity. It can be built directly or by the
 * serialization plugin, and equality covers both fields. Its static Companion hands out the
 * matching serializer.
 */
package app.basket.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RemovalBasketItemsRequest {

    public static final RemovalRequestSerializerProvider Companion = new RemovalRequestSerializerProvider();
    public final boolean cIsBonusLineItem;
    public final int quantity;

    public RemovalBasketItemsRequest(boolean cIsBonusLineItem, int quantity) {
        this.cIsBonusLineItem = cIsBonusLineItem;
        this.quantity = quantity;
    }

    // Deserialization constructor: both fields must be present in the seen-fields mask.
    public RemovalBasketItemsRequest(int seenFields, int quantity, boolean cIsBonusLineItem) {
        // Mask 3 covers the two lowest bits, one per field. For example, seenFields 1 gives 1 & 3
        // = 1, so a field counts as missing and the helper throws, while 3 or 7 pass.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RemovalBasketItemsRequestSerializer.INSTANCE.getDescriptor());
            // This line is reached only if the helper returns. It ends the branch so the fields
            // are never set from incomplete input.
            throw null;
        }
        this.cIsBonusLineItem = cIsBonusLineItem;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemovalBasketItemsRequest)) {
            return false;
        }
        RemovalBasketItemsRequest removalBasketItemsRequest = (RemovalBasketItemsRequest) obj;
        return this.cIsBonusLineItem == removalBasketItemsRequest.cIsBonusLineItem && this.quantity == removalBasketItemsRequest.quantity;
    }

    @Override
    public final int hashCode() {
        // Boolean hashes to 1231 for true and 1237 for false. For example, quantity 2 with true
        // gives 2 + 1231 * 31 = 38163.
        return Integer.hashCode(this.quantity) + (Boolean.hashCode(this.cIsBonusLineItem) * 31);
    }

    @Override
    public final String toString() {
        return "RemovalBasketItemsRequest(cIsBonusLineItem=" + this.cIsBonusLineItem + ", quantity=" + this.quantity + ")";
    }
}
