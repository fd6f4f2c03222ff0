/*
 * Recomposition callback that re-runs CartItemViews.IconLabel with the captured string, int and
 * float. The stored change mask is passed with bit 1 set, through B0.b_2.D. The Composer comes
 * from the first argument, and the second argument is unboxed and ignored.
 */
package app.compose3;

import app.support.CartItemViews;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
    public final String content;
    public final int state;
    public final float value;
    public final int $changed;

    public TextComposable(String str, int i, float f, int i2) {
        this.content = str;
        this.state = i;
        this.value = f;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        CartItemViews.IconLabel(this.content, this.state, this.value, composer, B0.b_2.D(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
