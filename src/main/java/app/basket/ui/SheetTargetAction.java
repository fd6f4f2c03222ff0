/*
 * Wraps a Basket and a callback for one of two basket composables, which Compose invokes with a
 * Composer and an int. The constructor's argument order alone chooses the variant. Variant 0
 * renders BasketSheet and variant 1 renders BasketContent; each receives the normalized flags
 * first, then the Composer, the basket and the callback.
 */
package app.basket.ui;

import app.basket.model.Basket;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetTargetAction implements Function2 {
    // Selects which basket composable this lambda forwards to.
    public final int variant;
    public final Basket target;
    public final Function0 callback;
    public final int flags;

    /**
     * Basket first selects variant 1, BasketContent; callback first selects variant 0,
     * BasketSheet.
     */
    public SheetTargetAction(Basket target, Function0 callback, int flags) {
        this.variant = 1;
        this.target = target;
        this.callback = callback;
        this.flags = flags;
    }

    public SheetTargetAction(Function0 callback, Basket target, int flags) {
        this.variant = 0;
        this.callback = callback;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0: {
                // Bit 1 is set before normalizing: flags 2 becomes normalizeFlags(3).
                int flags = ComposeHelpers.normalizeFlags(this.flags | 1);
                Function0 callback = this.callback;
                BasketComponents.BasketSheet(flags, composer, target, callback);
                return Unit.INSTANCE;
            }
            default:
                BasketComponents.BasketContent(ComposeHelpers.normalizeFlags(this.flags | 1), composer, target, this.callback);
                return Unit.INSTANCE;
        }
    }
}
