/*
 * Scrolls a lazy list to its last visible item when a scroll was requested while the next page is
 * loading, then clears the request flag.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import shop.InitialLoadSucceeded2 as YnaShopUiState

internal class ScrollToLastItemEffect(
    private val viewState: YnaShopUiState,
    private val listState: LazyListState,
    private val scrollRequested: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val isPaginating = viewState.isNextPageLoading
        // Unless both conditions hold, the request is left set for a later call.
        if (!isPaginating || !scrollRequested.value) return

        val lastVisibleIndex = listState
            .layoutInfo
            .visibleItemsInfo
            .lastOrNull()
            ?.index

        // With no visible items nothing scrolls and the flag stays set.
        lastVisibleIndex?.let {
            listState.animateScrollToItem(it)
            scrollRequested.value = false
        }
    }
}
