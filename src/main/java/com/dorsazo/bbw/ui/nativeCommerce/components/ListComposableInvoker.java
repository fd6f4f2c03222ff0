/*
 * Wraps seven list-rendering composable calls in one two-argument function object that holds a
 * single List. invoke confirms it got an Integer, then calls the target chosen by caseIndex with
 * the list, the Composer and flags derived from changedFlags.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.birthday.ItemListContent;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.util.HomeScreenComposables;
import app.util.PagerSheetScreens;

// Restart lambda for one of several list composables, chosen by caseIndex.
public final class ListComposableInvoker implements Function2 {
    /**
     * 0 to 5 choose named targets; every other value, including negatives, selects
     * HomeScreenComposables.renderItemSummaryList.
     */
    public final int caseIndex;
    /**
     * Passed to each target as is, whether empty or null; this class never checks its contents.
     */
    public final List items;
    public final int changedFlags;

    /**
     * Arguments arrive as changedFlags, caseIndex, items, a different order from the fields, and
     * the two ints can be swapped without a compile error.
     */
    public ListComposableInvoker(int changedFlags, int caseIndex, List items) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex2 = this.caseIndex;
        switch (caseIndex2) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets the low bit, so changedFlags 2 is handed to updateChangedFlags as
                // 3.
                ProductComponents.ScentNotesRow((List) this.items, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductComponents.HighlightsList((List) this.items, composer2, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommerceComposables.ExpandableList((List) this.items, composer3, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommerceComposables.ListContent((List) this.items, composer4, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ItemListContent.ItemList((List) this.items, composer5, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                PagerSheetScreens.PagerWithIndicator((List) this.items, composer6, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Also the branch for caseIndex 6.
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeScreenComposables.renderItemSummaryList((List) this.items, composer7, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
