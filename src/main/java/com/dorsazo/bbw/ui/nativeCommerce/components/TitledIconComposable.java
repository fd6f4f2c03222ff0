/*
 * Stores the arguments of one TextFieldComponents.styledButton call and replays it through
 * Function2 when given a Composer. The second invoke argument is cast to Integer as a check and
 * otherwise ignored.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

public final class TitledIconComposable implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final String $subtitle;
    public final boolean $verticalScrollEnabled;
    public final boolean $horizontalScrollEnabled;
    public final boolean $enableScrolling;
    /**
     * $titleText and $actionButton are composable lambdas forwarded untouched; this class never
     * invokes them itself.
     */
    public final kotlin.jvm.functions.Function2 $titleText;
    public final kotlin.jvm.functions.Function2 $actionButton;
    public final int $$changed;

    public TitledIconComposable(String str, String str2, boolean z10, boolean z11, boolean z12, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, int i7) {
        this.$title = str;
        this.$subtitle = str2;
        this.$verticalScrollEnabled = z10;
        this.$horizontalScrollEnabled = z11;
        this.$enableScrolling = z12;
        this.$titleText = function2;
        this.$actionButton = function22;
        this.$$changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only the change bits are altered: bit 0 is set and the result mapped by B0.b_2.D, while
        // the seven values keep constructor order.
        int flags = B0.b_2.D(this.$$changed | 1);
        TextFieldComponents.styledButton(this.$title, this.$subtitle, this.$verticalScrollEnabled, this.$horizontalScrollEnabled, this.$enableScrolling, this.$titleText, this.$actionButton, composer, flags);
        return Unit.INSTANCE;
    }
}
