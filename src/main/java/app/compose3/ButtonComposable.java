/*
 * Re-runs CartItemViews.CartItemRow with the fourteen values captured at construction, so a row
 * can be recomposed on its own. Compose calls invoke with the Composer and an Integer, which is
 * unboxed and then ignored. Both stored change masks go through B0.b_2.D before the call, and the
 * lambda returns Unit. Every constructor argument is stored unchanged, so the row gets exactly
 * what the caller captured.
 */
package app.compose3;

import app.components.RecommendationPersonalizationCarouselItem;
import app.support.CartItemViews;

public final class ButtonComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final RecommendationPersonalizationCarouselItem item;
    public final boolean isLight;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function2 content;
    public final int index;
    public final int count;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final kotlin.jvm.functions.Function1 onValueChanged;
    /**
     * First change mask. invoke sets bit 1 on it before forwarding it, so the forwarded mask is
     * always odd.
     */
    public final int $changed;
    public final int $changed1;

    public ButtonComposable(androidx.compose.ui.Modifier modifier, RecommendationPersonalizationCarouselItem recommendationPersonalizationCarouselItem, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 function2, int i, int i2, kotlin.jvm.functions.Function0 function02, boolean z3, boolean z4, kotlin.jvm.functions.Function1 function1, int i3, int i4) {
        this.modifier = modifier;
        this.item = recommendationPersonalizationCarouselItem;
        this.isLight = z;
        this.isSelected = z2;
        this.onClick = function0;
        this.content = function2;
        this.index = i;
        this.count = i2;
        this.onDismiss = function02;
        this.isEnabled = z3;
        this.isExpanded = z4;
        this.onValueChanged = function1;
        this.$changed = i3;
        this.$changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = B0.b_2.D(this.$changed | 1);
        // The second mask is forwarded without setting bit 1, unlike the first. Keep the two calls
        // distinct when editing.
        int changedFlags1 = B0.b_2.D(this.$changed1);
        CartItemViews.CartItemRow(this.modifier, this.item, this.isLight, this.isSelected, this.onClick, this.content, this.index, this.count, this.onDismiss, this.isEnabled, this.isExpanded, this.onValueChanged, composer, changedFlags, changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
