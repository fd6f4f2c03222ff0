/*
 * Defers one call to OrderScreens.LineItemRow for a basket item. It passes the border and enabled
 * booleans, plus the stored flags with bit 0 set through ComposeHelpers.updateChangedFlags.
 */
package app.checkout.form;

import app.basket.model.BasketItem;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.OrderScreens;

public final class StateFlagsLambda implements Function2 {
    public final BasketItem model;
    public final boolean showBorder;
    public final boolean enabled;
    public final int changedFlags;

    public StateFlagsLambda(BasketItem model, boolean showBorder, boolean enabled, int changedFlags) {
        this.model = model;
        this.showBorder = showBorder;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

@Override
    public final Object invoke(Object argument, Object optionalFlags) {
        Composer composer = (Composer) argument;
        ((Number) optionalFlags).intValue();
        OrderScreens.LineItemRow(this.model, this.showBorder, this.enabled, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
