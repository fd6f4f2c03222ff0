/*
 * Replays CommerceComposables.NativeCommerceWrapRow with a captured modifier, two spacing values,
 * a c_2 content value and changed flags, as a two-argument function that takes a Composer and an
 * Integer.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;
import B0.b_2;
import J0.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedComponentContent implements Function2 {
    public final int changedFlags;
    public final c_2 content;
    public final float endSpacing;
    public final androidx.compose.ui.Modifier modifier;
    public final float startSpacing;

    /**
     * The start spacing comes before the end spacing, the same order in which
     * NativeCommerceWrapRow receives them.
     */
    public SpacedComponentContent(androidx.compose.ui.Modifier modifier, float startSpacing, float endSpacing, c_2 content, int changedFlags) {
        this.modifier = modifier;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Number) changedObject).intValue();
        // The incoming changed value is unboxed and discarded; the captured changedFlags with bit
        // 0 set, for example 2 becoming 3, go through b_2.D instead.
        CommerceComposables.NativeCommerceWrapRow(this.modifier, this.startSpacing, this.endSpacing, this.content, (Composer) composerObject, b_2.D(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
