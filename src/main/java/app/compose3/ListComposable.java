/*
 * Replays one of three list composables on recomposition: kind 0 calls showProductCarousel, kind 1
 * calls lazyColumn, and any other kind calls lazyRow. The first constructor always sets kind 0 and
 * packs the carousel's list, string, callbacks and map into the loosely typed fields. The second
 * constructor takes the kind from its last argument and stores list state, padding, fling and
 * overscroll values. invoke casts each field back to the type its branch expects. A kind that does
 * not match the constructor that built the object therefore fails with ClassCastException on a
 * non-null field.
 */
package app.compose3;

import app.support.ProductCarouselKt;
import app.util.LazyListViews;
import androidx.compose.foundation.I0_2;
import androidx.compose.foundation.gestures.h0_2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;
import java.util.Map;

/**
 * Recomposition lambda shared by the product carousel and the two lazy list wrappers; the
 * Object fields hold the arguments of whichever composable {@link #kind} selects.
 */
public final class ListComposable implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the carousel, 1 the lazy column, and anything else the lazy row.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * For kind 0, holds the carousel item List; otherwise holds a LazyListState.
     */
    public final Object state;
    /**
     * For kind 0, holds the carousel String; otherwise holds PaddingValues.
     */
    public final Object padding;
    /**
     * Forwarded as the fourth argument of the target composable in every branch.
     */
    public final boolean reverse;
    /**
     * For kind 0, holds the carousel Function0. For list kinds, it is cast to n_2 for the column
     * or to q_2 for the row.
     */
    public final Object arrangement;
    /**
     * For kind 0, holds the carousel Function3. For list kinds, it is cast to f_2 for the column
     * or to e_2 for the row.
     */
    public final Object alignment;
    /**
     * For kind 0, holds the carousel Map; otherwise holds the h0_2 fling value.
     */
    public final Object fling;
    public final boolean scrollEnabled;
    /**
     * For kind 0, holds the carousel's first Function4; otherwise holds the I0_2 overscroll value.
     */
    public final Object overscroll;
    /**
     * Declared as hm.e_2 but cast at use. It holds the carousel's second Function4 for kind 0, or
     * the lists' content Function1.
     */
    public final hm.e_2 content;
    /**
     * Every branch ORs in bit 1 and passes the result through B0.b_2.D before forwarding it.
     */
    public final int $changed;
    /**
     * Forwarded unchanged as the last argument in every branch.
     */
    public final int $default;

    public ListComposable(androidx.compose.ui.Modifier modifier, List list, String str, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function3 function3, Map map, kotlin.jvm.functions.Function4 function4, kotlin.jvm.functions.Function4 function42, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.state = list;
        this.padding = str;
        this.reverse = z;
        this.scrollEnabled = z2;
        this.arrangement = function0;
        this.alignment = function3;
        this.fling = map;
        this.overscroll = function4;
        this.content = function42;
        this.$changed = i;
        this.$default = i2;
    }

    public ListComposable(androidx.compose.ui.Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z, Object obj, Object obj2, h0_2 flingBehavior, boolean z2, I0_2 overscrollEffect, kotlin.jvm.functions.Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.state = lazyListState;
        this.padding = paddingValues;
        this.reverse = z;
        this.arrangement = obj;
        this.alignment = obj2;
        this.fling = flingBehavior;
        this.scrollEnabled = z2;
        this.overscroll = overscrollEffect;
        this.content = function1;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = B0.b_2.D(this.$changed | 1);
                    int defaults = this.$default;
                    ProductCarouselKt.showProductCarousel(this.modifier, (List) this.state, (String) this.padding, this.reverse, this.scrollEnabled, (kotlin.jvm.functions.Function0) this.arrangement, (kotlin.jvm.functions.Function3) this.alignment, (Map) this.fling, (kotlin.jvm.functions.Function4) this.overscroll, (kotlin.jvm.functions.Function4) this.content, composer, changedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = B0.b_2.D(this.$changed | 1);
                    int defaults = this.$default;
                    LazyListViews.lazyColumn(this.modifier, (LazyListState) this.state, (PaddingValues) this.padding, this.reverse, (androidx.compose.foundation.layout.n_2) this.arrangement, (androidx.compose.ui.f_2) this.alignment, (h0_2) this.fling, this.scrollEnabled, (I0_2) this.overscroll, (kotlin.jvm.functions.Function1) this.content, composer, changedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = B0.b_2.D(this.$changed | 1);
                    int defaults = this.$default;
                    LazyListViews.lazyRow(this.modifier, (LazyListState) this.state, (PaddingValues) this.padding, this.reverse, (androidx.compose.foundation.layout.q_2) this.arrangement, (androidx.compose.ui.e_2) this.alignment, (h0_2) this.fling, this.scrollEnabled, (I0_2) this.overscroll, (kotlin.jvm.functions.Function1) this.content, composer, changedFlags, defaults);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
