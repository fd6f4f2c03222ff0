/*
 * Defers an action behind a gift-card check on a basket item, returning Unit whether or not the
 * action ran.
 */
package app.ui.compose;

import kotlin.Unit;

import app.basket.model.BasketItem;

import kotlin.jvm.functions.Function0;

/* ConditionalInvokeAction — runs the action only when the item is not a gift card */
public final class ConditionalInvokeAction implements Function0 {
    public final int variant;
    public final BasketItem nav;
    public final Function0 action;
    public ConditionalInvokeAction(BasketItem nav, Function0 action, int variant) { this.variant=variant; this.nav=nav; this.action=action; }
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // isGiftCard is asked on every call, not once at construction, so the outcome
                // follows the item's state at call time; a null item throws NullPointerException.
                if (!nav.isGiftCard()) action.invoke();
                return Unit.INSTANCE;
            default:
                if (!nav.isGiftCard()) action.invoke();
                return Unit.INSTANCE;
        }
    }
}
