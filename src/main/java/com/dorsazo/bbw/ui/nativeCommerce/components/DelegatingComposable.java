/*
 * Replays a composable call that takes two Function0 callbacks, with variant picking one of two
 * targets.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

public final class DelegatingComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 $primary;
    public final kotlin.jvm.functions.Function0 $secondary;
    public final int $$changed;

    /**
     * The third parameter is the change bits and the fourth the variant; swapping them would route
     * calls to the wrong target.
     */
    public DelegatingComposable(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i7, int i8) {
        this.variant = i8;
        this.$primary = function0;
        this.$secondary = function02;
        this.$$changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 goes to CheckoutSections.ClickableRow and any other value to
        // com.bumptech.glide.c_2.d. Each receives $primary, then $secondary, then $$changed with
        // bit 0 set and mapped by B0.b_2.D.
        switch (variant) {
            case 0:
                {
                    int flags = B0.b_2.D(this.$$changed | 1);
                    CheckoutSections.ClickableRow(this.$primary, this.$secondary, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = B0.b_2.D(this.$$changed | 1);
                    com.bumptech.glide.c_2.d(this.$primary, this.$secondary, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
