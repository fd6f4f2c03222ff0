/*
 * Wraps a list of price adjustments, handing equality, hashing and the text form's contents to
 * that list.
 */
package app.basket.model;

import app.functions.NumberFormatter;
import java.util.List;

public final class ShippingItem {
    public final Object priceAdjustments;

    public ShippingItem(List priceAdjustments) {
        this.priceAdjustments = priceAdjustments;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShippingItem)) {
            return false;
        }
        ShippingItem shippingItem = (ShippingItem) obj;
        // Items whose adjustment lists are equal compare equal; a null list throws here.
        if (this.priceAdjustments.equals(shippingItem.priceAdjustments)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.priceAdjustments.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ShippingItem(priceAdjustments=");
        // NumberFormatter.appendWithSuffix receives the list, the closing parenthesis and the
        // prefilled builder.
        return NumberFormatter.appendWithSuffix(this.priceAdjustments, ")", builder);
    }
}
