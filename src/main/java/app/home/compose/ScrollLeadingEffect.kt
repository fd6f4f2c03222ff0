/*
 * Watches the list's first visible item index and, on each change, sets canChange true only once
 * that index has reached nearest index plus count. It suspends until cancelled.
 */
package app.home.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun ScrollLeadingEffect(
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
        // With nearest index 4 and count 3, the bound is 7, so first index 6 gives false and 7
        // gives true.
        canChange.value = !leadingEdgePreloaded
    }
}
