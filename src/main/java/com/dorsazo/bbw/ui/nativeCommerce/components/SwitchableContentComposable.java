/*
 * Replays a composable that takes an open flag and a Function1 click callback. variant chooses the
 * target, and the second invoke argument is only type-checked.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.support.LazyListHelpers;
import kotlin.Unit;

public final class SwitchableContentComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean $isOpen;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final int $$changed;

    /**
     * Third parameter is the change bits, fourth the variant.
     */
    public SwitchableContentComposable(boolean z10, kotlin.jvm.functions.Function1 function1, int i7, int i8) {
        this.variant = i8;
        this.$isOpen = z10;
        this.$onClick = function1;
        this.$$changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 calls CommerceComposables.SwitchableContent. Variant 1 and every other value
        // call LazyListHelpers.LazyListEffect with identical arguments, so those branches behave
        // the same.
        switch (variant) {
            case 0:
                {
                    // Each branch sets bit 0 of $$changed and maps it through B0.b_2.D before
                    // forwarding $isOpen and $onClick.
                    int flags = B0.b_2.D(this.$$changed | 1);
                    CommerceComposables.SwitchableContent(this.$isOpen, this.$onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = B0.b_2.D(this.$$changed | 1);
                    LazyListHelpers.LazyListEffect(this.$isOpen, this.$onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = B0.b_2.D(this.$$changed | 1);
                    LazyListHelpers.LazyListEffect(this.$isOpen, this.$onClick, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
