/*
 * Replays CommerceComposables.DismissibleBottomSheet with arguments captured at construction, as a
 * two-argument function that takes a Composer and an Integer of changed flags.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;
import B0.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemCardContent2 implements Function2 {
    public final int $changed;
    public final Function0 $onClick;
    public final Float $rating;
    public final long $selectedColor;
    public final String $subtitle;
    public final String $title;
    public final Integer $totalItems;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isSelected;

    /**
     * The parameters are in the same order that DismissibleBottomSheet takes them, apart from the
     * Composer, which arrives later through invoke.
     */
    public ItemCardContent2(androidx.compose.ui.Modifier modifier, Integer totalItems, String title, String subtitle, Float rating, boolean isSelected, long selectedColor, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.$totalItems = totalItems;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$rating = rating;
        this.isSelected = isSelected;
        this.$selectedColor = selectedColor;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Number) changedObject).intValue();
        String subtitle = this.$subtitle;
        long selectedColor = this.$selectedColor;
        Function0 onClick = this.$onClick;
        // The incoming changed value is unboxed and then discarded; instead, the captured $changed
        // with its lowest bit set by OR 1 goes through b_2.D, so each invocation passes the same
        // flags, and a null argument passes through unchanged.
        CommerceComposables.DismissibleBottomSheet(this.modifier, this.$totalItems, this.$title, subtitle, this.$rating, this.isSelected, selectedColor, onClick, (Composer) composerObject, b_2.D(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
