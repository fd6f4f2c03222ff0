/*
 * Pairs a text with a click action and flag word so one of seven text-and-action composables can
 * be called again on recomposition; variant picks the target and every branch receives the same
 * arguments in the same order.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.OrderScreens;

import app.ui.compose3.CartItemCard;

import app.offer.OfferComposables;

import bj.ProductComposablesKt;

import misc.MiscComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restart lambda for composables taking a text and an action; variant selects the target. */
public final class ComposableStringDispatcher implements Function2 {
    public final String text;
    public final Function0 action;
    public final int changed, variant;

    /**
     * Order is text, action, flags, variant; variants 0 to 5 select named cases, and 6 or any
     * other value selects ProductComposablesKt.ActionButton.
     */
    public ComposableStringDispatcher(String text, Function0 action, int c, int v) {
        this.text = text; this.action = action; changed = c; variant = v;
    }

    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        // Bit 0 is set on the stored flags, e.g. 8 becomes 9, before updateChangedFlags.
        int unchanged = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (variant) {
            case 0:  CartScreenContent.LinkRow(text, action, comp, unchanged); break;
            case 1:  CartScreenContent.IconTextRow(text, action, comp, unchanged); break;
            case 2:  OrderScreens.InfoButton(text, action, comp, unchanged); break;
            case 3:  CartItemCard.ActionButton(text, action, comp, unchanged); break;
            case 4:  MiscComposables.renderMisc(text, action, comp, unchanged); break;
            case 5:  OfferComposables.ClickableTextRow(text, action, comp, unchanged); break;
            default: ProductComposablesKt.ActionButton(text, action, comp, unchanged); break;
        }
        return Unit.INSTANCE;
    }
}
