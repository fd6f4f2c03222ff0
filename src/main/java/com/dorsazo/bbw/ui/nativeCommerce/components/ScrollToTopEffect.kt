/*
 * Turns the list's can-scroll-backward flag into a settled boolean in scrollE and calls onScrollEv
 * each time that stored value flips. run suspends while it collects, so it must be launched from a
 * coroutine and ends only when cancelled.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Scroll to top effect component
 */
class ScrollToTopEffect(
    val listState: LazyListState,
    val isLoading: Boolean,
    val scrollE: MutableState<Boolean>,
    val onScrollEv: () -> Unit
) {

    /**
     * Watches the list scroll position and reports changes once scrolling has settled.
     */
    suspend fun run() {
        // The flag is true once the list has left its start; values changing within 300ms collapse
        // to the last one.
        snapshotFlow { this.listState.canScrollBackward }
            .distinctUntilChanged()
            .debounce(300L)
            .collect { isScrolling ->
                if (!isLoading) {
                    // While isLoading is true, changes are dropped and scrollE keeps its old
                    // value. isLoading is fixed when the instance is built.
                    val wasScrolling = this.scrollE.value
                    this.scrollE.value = isScrolling
                    if (isScrolling != wasScrolling) {
                        onScrollEv.invoke()
                    }
                }
            }
    }
}
