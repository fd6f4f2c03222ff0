/*
 * Adapts a restart lambda of the form (Composer, Integer) to one of two renderers for a
 * ProductDetailComponent2, chosen by kind: 0 calls ProductListingScreens.render and every other
 * value calls CommerceContentKt.renderContent. Both receive the captured flags with bit 0 set,
 * normalised through ComposeHelpers.updateChangedFlags.
 */
package app.ui6;

import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.listing2.ProductDetailComponent2;
import app.util.CommerceContentKt;
import app.util.ProductListingScreens;

public final class ComposeBindingA implements Function2 {
    public final int kind;
    public final ProductDetailComponent2 state;
    public final int flags;

    public ComposeBindingA(ProductDetailComponent2 productDetailComponent2, int flags, int kind) {
        this.kind = kind;
        this.state = productDetailComponent2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer on the line above is unboxed only for its cast and null check, and its value
        // is ignored. A null or non-Integer second argument throws before anything renders.
        switch (this.kind) {
            case 0: {
                ProductListingScreens.render(this.state, (Composer) composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                break;
            }
            default: {
                CommerceContentKt.renderContent(this.state, (Composer) composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
