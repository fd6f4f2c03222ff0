/*
 * Reads one fact from a LazyListState on each call, with the caller-set kind choosing which. The
 * answer is a boxed value: the first visible item's index or scroll offset, a Pair of both, or a
 * Boolean telling whether the last visible item is the final one. Each call reads the state
 * afresh, so results follow scrolling.
 */
package app.compose3;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyListStateQuery implements Function0 {

    public final int kind;

    public final LazyListState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the offset boxed as an Integer; case 6 does the same for the index.
                return this.state.getFirstVisibleItemScrollOffset();
            case 1:
                // Cases 1 and 7 and any unlisted kind all build the same Pair of index, then
                // offset.
                return new Pair(Integer.valueOf(this.state.getFirstVisibleItemIndex()), Integer.valueOf(this.state.getFirstVisibleItemScrollOffset()));
            case 2:
                // Example: with 10 items and the last visible at index 9, 9 == 10 - 1 gives true;
                // no visible items gives false. Case 5 computes the same test.
                LazyListItemInfo lastItem = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.state.getLayoutInfo().getVisibleItemsInfo());
                return Boolean.valueOf(lastItem != null && lastItem.getIndex() == this.state.getLayoutInfo().getTotalItemsCount() + (-1));
            case 3:
                // last visible item is the final one, but not also the first
                LazyListItemInfo lastItem2 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.state.getLayoutInfo().getVisibleItemsInfo());
                // Example: a one-item list showing index 0 gives false here but true in case 2.
                return Boolean.valueOf(lastItem2 != null && lastItem2.getIndex() != 0 && lastItem2.getIndex() == this.state.getLayoutInfo().getTotalItemsCount() + (-1));
            case 4:
                // Layout info is read once and reused for both the visible items and the total.
                LazyListLayoutInfo lazyListMeasureResultO = this.state.getLayoutInfo();
                LazyListItemInfo lastItem3 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) lazyListMeasureResultO.getVisibleItemsInfo());
                // With nothing visible the index counts as 0, so an empty list gives 0 >= -1,
                // which is true, unlike cases 2 and 5.
                return Boolean.valueOf((lastItem3 != null ? lastItem3.getIndex() : 0) >= lazyListMeasureResultO.getTotalItemsCount() + (-1));
            case 5:
                LazyListItemInfo lastItem4 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.state.getLayoutInfo().getVisibleItemsInfo());
                return Boolean.valueOf(lastItem4 != null && lastItem4.getIndex() == this.state.getLayoutInfo().getTotalItemsCount() + (-1));
            case 6:
                return this.state.getFirstVisibleItemIndex();
            case 7:
                return new Pair(Integer.valueOf(this.state.getFirstVisibleItemIndex()), Integer.valueOf(this.state.getFirstVisibleItemScrollOffset()));
            default:
                return new Pair(Integer.valueOf(this.state.getFirstVisibleItemIndex()), Integer.valueOf(this.state.getFirstVisibleItemScrollOffset()));
        }
    }

    public LazyListStateQuery(LazyListState lazyListState, int i) {
        this.kind = i;
        this.state = lazyListState;
    }

}
