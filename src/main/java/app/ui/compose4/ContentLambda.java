/*
 * Captures a ShopRootState, an enabled flag, a click callback, an AddToCartButtonState and a
 * change mask, and when invoked with a Composer passes them to com.bumptech.glide.d_2.c. The kind
 * field picks a switch branch, but both branches make the same call, so every kind value behaves
 * alike.
 */
package app.ui.compose4;

import shop.ShopRootState;
import shop.AddToCartButtonState;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set from the last constructor argument; 0 takes the first branch and every other value takes
     * the default branch.
     */
    public final int kind;
    public final ShopRootState state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final AddToCartButtonState style;
    public final int changed;

    public ContentLambda(ShopRootState state, boolean enabled, kotlin.jvm.functions.Function0 onClick, AddToCartButtonState style, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) value).intValue();
                // The change mask is ORed with 1 before B0.b_2.D, so a mask of 6 is passed as 7.
                int updatedChanged = B0.b_2.D(this.changed | 1);
                com.bumptech.glide.d_2.c(this.state, this.enabled, this.onClick, this.style, composer2, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) value).intValue();
                int updatedChanged2 = B0.b_2.D(this.changed | 1);
                com.bumptech.glide.d_2.c(this.state, this.enabled, this.onClick, this.style, composer3, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
