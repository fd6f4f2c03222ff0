/*
 * Stores a list, a one-argument callback and a flags word, and on invoke renders them through one
 * of three row composables picked by kind. Kind 0 selects CartItemCard.ChildCategoryRow, 1 selects
 * ProductComponents.SocialContentRow, and anything else selects CommerceComponents.ItemsRow.
 */
package app.ui.compose3;

import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComponents;
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductComponents;

public final class ItemListLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final java.util.List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changedFlags;

    /**
     * Takes changedFlags first, unlike the field order. kind is not range-checked, so any value
     * besides 0 and 1 selects ItemsRow.
     */
    public ItemListLambda(int changedFlags, int kind, java.util.List items, kotlin.jvm.functions.Function1 onSelect) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The Composer cast and the Number check on the second argument run before the switch, so
        // a bad argument fails the same way for every kind.
        app.functions.Composer composer = (app.functions.Composer)obj;
        ((java.lang.Number)obj2).intValue();
        switch (kind) {
            case 0:
                int changed = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                app.ui.compose3.CartItemCard.ChildCategoryRow(this.items, this.onSelect, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ProductComponents.SocialContentRow(this.items, this.onSelect, composer, changed2);
                return kotlin.Unit.INSTANCE;
            default:
                int changed3 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                CommerceComponents.ItemsRow(this.items, this.onSelect, composer, changed3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
