/*
 * Replays one of two composables for a captured CategoryModel: kind 0 calls
 * ProductDetailsComposableKt.ProductBadge and any other kind calls CommerceComposables.IconLabel.
 * Both branches discard the incoming changed value and pass the captured flags, with the lowest
 * bit set, through b_2.D.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;
import B0.b_2;
import kotlin.Unit;
import app.modal.CategoryModel;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    public final int $$changed$0;
    public final CategoryModel category;
    /**
     * Only 0 is treated as special; every other value, negative included, selects IconLabel.
     */
    public final int kind;

    public ListSectionContent(CategoryModel category, int changed, int kind) {
        this.kind = kind;
        this.category = category;
        this.$$changed$0 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                ((Number) changedObject).intValue();
                // For example, a captured value of 4 becomes 4 | 1 = 5 before b_2.D sees it, while
                // an odd captured value is left as it was.
                int updatedFlags = b_2.D(this.$$changed$0 | 1);
                ProductDetailsComposableKt.ProductBadge(this.category, (Composer) composerObject, updatedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) changedObject).intValue();
                int updatedFlags2 = b_2.D(this.$$changed$0 | 1);
                CommerceComposables.IconLabel(this.category, (Composer) composerObject, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
