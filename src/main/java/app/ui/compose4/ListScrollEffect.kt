/*
 * Suspends until the list jumps, without animation, to the item at index 2.
 */
package app.ui.compose4

import androidx.compose.foundation.lazy.LazyListState

suspend fun ListScrollEffect(listState: LazyListState) {
    listState.scrollToItem(2)
}
