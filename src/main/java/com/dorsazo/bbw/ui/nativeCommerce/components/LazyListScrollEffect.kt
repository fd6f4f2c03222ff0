package com.dorsazo.bbw.ui.nativeCommerce.components

import app.functions.MutableState
import app.ui3.VideoViewState
import androidx.compose.foundation.lazy.LazyListState

/**
 * When [indexState] holds a non-negative index, scrolls [listState] to the entry
 * after it, offset by the size of [items], then resets [indexState] to -1.
 */
internal suspend fun LazyListScrollEffect(listState: LazyListState, items: List<VideoViewState>, indexState: MutableState<Int>) {
    if (indexState.value >= 0) {
        // Skips past the pending index and every entry of items; with index 2 and 3 items the
        // target is item 6.
        listState.scrollToItem(indexState.value + 1 + items.size)
        // Resetting to -1 keeps the scroll from repeating until a new index is stored.
        indexState.value = -1
    }
}
