/*
 * Holds a wish-list product and its recorded change flags so Compose can call itemDetails or
 * priceLabel again with the same product when the scope restarts; invoke is the only entry point
 * and always returns Unit.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.wishlist.WishListProduct;

import app.util.BagItems;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* ComposableBooleanDispatcher — restart lambda for the product composables.
   variant: 0=itemDetails, 1=priceLabel */
public final class ComposableBooleanDispatcher implements Function2 {
    public final WishListProduct data;
    /**
     * variant is only compared with 0, so every other value, not just 1, renders priceLabel.
     */
    public final int changed, variant;

    public ComposableBooleanDispatcher(WishListProduct data, int c, int v) { this.data = data; changed = c; variant = v; }

    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        int unchanged = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (variant) {
            case 0:  BagItems.itemDetails(data, comp, unchanged); break;
            default: BagItems.priceLabel(data, comp, unchanged); break;
        }
        return Unit.INSTANCE;
    }
}
