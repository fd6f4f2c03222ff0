/*
 * Sets canChange true while the list's first visible item index is still below nearest index plus
 * count, and re-checks on each index change. It suspends until cancelled.
 */
package app.home.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun ScrollTrailingEffect(
    listState: LazyListState,
    nearestVisibleIndex: MutableIntState,
    nearestVisibleItemsCount: MutableIntState,
    canChange: MutableState<Boolean>,
) {
    snapshotFlow {
        listState.firstVisibleItemIndex
    }.collect { firstVisibleItemIndex ->
        val leadingEdgePreloaded =
            firstVisibleItemIndex < nearestVisibleIndex.intValue + nearestVisibleItemsCount.intValue
        // With nearest index 4 and count 3, first index 6 gives true and 7 gives false.
        canChange.value = leadingEdgePreloaded
    }
}
