/*
 * Ties a basket item to a one-argument callback as a no-argument function. The constructor's
 * argument order chooses what the callback receives, and invoke always returns Unit.
 */
package app.basket.ui;

import app.basket.model.BasketItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueForwardAction implements Function0 {
    // 0 forwards the item's product id, otherwise the item itself.
    public final int variant;
    public final BasketItem item;
    public final Function1 action;

    public ValueForwardAction(BasketItem item, Function1 action) {
        this.variant = 0;
        this.item = item;
        this.action = action;
    }

    public ValueForwardAction(Function1 action, BasketItem item) {
        this.variant = 1;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BasketItem item = this.item;
                // Gift cards skip the callback entirely in variant 0, so nothing is forwarded for
                // them.
                if (!item.isGiftCard()) {
                    String productId = item.getProductId();
                    this.action.invoke(productId);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 forwards the whole item with no gift card check.
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            }
        }
    }
}
