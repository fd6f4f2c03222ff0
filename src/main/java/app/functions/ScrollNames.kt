package app.functions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// The scroll states' members under the coded names the compiled scroll jobs call, each handing on to the
// library's own.

/** The list's layout as last measured. */
fun LazyListState.o(): LazyListLayoutInfo = layoutInfo

/** Scrolls the list at once to the item at [index]. */
suspend fun LazyListState.j(index: Int) = scrollToItem(index)

/** The items the list shows now. */
val LazyListLayoutInfo.k: List<LazyListItemInfo> get() = visibleItemsInfo

/** The item's index in the list. */
val LazyListItemInfo.a: Int get() = index

/** Scrolls at once to [value] pixels. */
suspend fun ScrollState.l(value: Int): Float = scrollTo(value)

/** Scrolls back to the top with the default animation (the compiled jobs' `animateScrollTo(0)`, its constant argument dropped). */
suspend fun ScrollState.n() = animateScrollTo(0)
