/*
 * Holds a Modifier, a text and a flag word so one of nine modifier-and-text composables can be
 * rerun, with variant choosing which. Each target takes flags first, then the Composer, the
 * Modifier and the text, the reverse of how the values are stored.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.BagItems;
import app.util.AccountComposables;
import app.util.ProductComponents;
import app.util.TargetOfferComposables;

import app.birthday.CardComposables;
import app.birthday.CardKt;

import bj.ProductComposablesKt;

import text.TextComposables;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* ComposableTextDispatcher — restart lambda for composables taking a modifier and a text.
   variant: 0=heading, 1=LabeledChip, 2=showImage, 3=OfferText, 4=showFailure,
            5=showSuccess, 6=renderText, 7=PriceInfo, 8=CaptionText */
public final class ComposableTextDispatcher implements Function2 {
    public final Modifier component;
    public final String text;
    public final int changed, variant;

    /**
     * Both constructors fill identical fields and differ only in argument order, so callers with
     * either order build the same dispatcher.
     */
    public ComposableTextDispatcher(Modifier component, String text, int c, int v) {
        this.component = component; this.text = text; changed = c; variant = v;
    }

    public ComposableTextDispatcher(String text, Modifier component, int c, int v) {
        this.text = text; this.component = component; changed = c; variant = v;
    }

    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        // The stored flags get bit 0 set, e.g. 2 becomes 3, and the result is passed as the first
        // argument below.
        int unchanged = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (variant) {
            case 0: BagItems.heading(unchanged, comp, component, text); break;
            case 1: AccountComposables.LabeledChip(unchanged, comp, component, text); break;
            case 2: ProductComponents.showImage(unchanged, comp, component, text); break;
            case 3: TargetOfferComposables.OfferText(unchanged, comp, component, text); break;
            case 4: ProductComposablesKt.showFailure(unchanged, comp, component, text); break;
            case 5: ProductComposablesKt.showSuccess(unchanged, comp, component, text); break;
            case 6: TextComposables.renderText(unchanged, comp, component, text); break;
            case 7: CardComposables.PriceInfo(unchanged, comp, component, text); break;
            // Every value outside 0 to 7, not only 8, renders CaptionText with the same arguments.
            default: CardKt.CaptionText(unchanged, comp, component, text); break;
        }
        return Unit.INSTANCE;
    }
}
