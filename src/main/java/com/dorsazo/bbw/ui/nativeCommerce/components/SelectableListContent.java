/*
 * Captures the arguments for one of two list-with-selection composables and replays the call when
 * invoked with a Composer. Which constructor builds the object fixes the target: the
 * Modifier-first one chooses BirthdayComponents.SelectableItemList and the List-first one
 * ProductComponents.ImageCarousel.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.ui.Modifier;
import app.birthday.BirthdayComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class SelectableListContent implements Function2 {
    // 0 renders the product image carousel, anything else the birthday item selector
    public final int caseIndex;
    public final Modifier modifier;
    public final List items;
    public final int index;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * Swapping the first two arguments at a call site silently picks the other constructor and
     * thus the other composable, since both orders exist and each compiles.
     */
    public SelectableListContent(Modifier modifier, List items, int index, Function1 onSelect, int changedFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    public SelectableListContent(List items, Modifier modifier, int index, Function1 onSelect, int changedFlags) {
        this.caseIndex = 0;
        this.items = items;
        this.modifier = modifier;
        this.index = index;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Both targets take index, flags, composer, modifier, items and onSelect in
                    // this order; index and flags are both ints, so their positions matter.
                    ProductComponents.ImageCarousel(this.index, ComposeHelpers.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.items, this.onSelect);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    BirthdayComponents.SelectableItemList(this.index, ComposeHelpers.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.items, this.onSelect);
                    return Unit.INSTANCE;
                }
        }
    }
}
