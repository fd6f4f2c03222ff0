/*
 * Captures a pager state, a page number and a change mask, and when invoked with a Composer draws
 * a page indicator. Kind 0 calls ProductComposablesKt.pageIndicator, and every other kind calls
 * ProductDetailsComposableKt.PagerIndicator with the same arguments.
 */
package app.ui.compose4;

import androidx.compose.foundation.pager.b_2;

import androidx.compose.runtime.Composer;
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductDetailsComposableKt;

import kotlin.Unit;

public final class PagerContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final b_2 pagerState;
    public final int page;
    public final int changed;

    public PagerContentLambda(b_2 pagerState, int page, int changed, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.page = page;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        int kind = this.kind;
        Composer composer1 = (Composer) composer;
        ((Integer) value).intValue();
        switch (kind) {
            case 0:
                // Both branches set bit 0 of the change mask before B0.b_2.D; for example, 0
                // becomes 1 and 2 becomes 3.
                int updatedChanged = B0.b_2.D(this.changed | 1);
                ProductComposablesKt.pageIndicator(this.pagerState, this.page, composer1, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = B0.b_2.D(this.changed | 1);
                ProductDetailsComposableKt.PagerIndicator(this.pagerState, this.page, composer1, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
