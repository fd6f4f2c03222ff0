package app.compose3;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import hm.Pair2;
import im.CollectionExtensions;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Reads one derived value from a LazyListState, chosen by kind. Kinds 1, 7 and any kind above 7
 * all return the same pair.
 */
public final class LazyListStateQuery implements Function0 {

    public final int kind;

    public final LazyListState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.n();
            case 1:
                return new Pair2(Integer.valueOf(this.state.m()), Integer.valueOf(this.state.n()));
            case 2:
                // An empty visible list gives null, and then the result is false.
                androidx.compose.foundation.lazy.n_2 lastItem = (androidx.compose.foundation.lazy.n_2) CollectionExtensions.lastOrNull((List) this.state.o().k);
                return Boolean.valueOf(lastItem != null && lastItem.a == this.state.o().n + (-1));
            case 3:
                // last visible item is the final one, but not also the first
                androidx.compose.foundation.lazy.n_2 lastItem2 = (androidx.compose.foundation.lazy.n_2) CollectionExtensions.lastOrNull((List) this.state.o().k);
                // With 5 items and the last visible index at 4, the result is true. A single-item
                // list is at index 0, so the result is false.
                return Boolean.valueOf(lastItem2 != null && lastItem2.a != 0 && lastItem2.a == this.state.o().n + (-1));
            case 4:
                LazyListMeasureResult lazyListMeasureResultO = this.state.o();
                androidx.compose.foundation.lazy.n_2 lastItem3 = (androidx.compose.foundation.lazy.n_2) CollectionExtensions.lastOrNull((List) lazyListMeasureResultO.k);
                // An empty visible list is treated as index 0. So with a total count of 0 or 1 the
                // result is true, because 0 >= -1 and 0 >= 0.
                return Boolean.valueOf((lastItem3 != null ? lastItem3.a : 0) >= lazyListMeasureResultO.n + (-1));
            case 5:
                androidx.compose.foundation.lazy.n_2 lastItem4 = (androidx.compose.foundation.lazy.n_2) CollectionExtensions.lastOrNull((List) this.state.o().k);
                return Boolean.valueOf(lastItem4 != null && lastItem4.a == this.state.o().n + (-1));
            case 6:
                return this.state.m();
            case 7:
                return new Pair2(Integer.valueOf(this.state.m()), Integer.valueOf(this.state.n()));
            default:
                return new Pair2(Integer.valueOf(this.state.m()), Integer.valueOf(this.state.n()));
        }
    }

    public LazyListStateQuery(LazyListState lazyListState, int i) {
        this.kind = i;
        this.state = lazyListState;
    }

}
