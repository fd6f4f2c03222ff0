/*
 * Watches a LazyListState through snapshotFlow and feeds each emitted value into a sink that
 * shares the list state, the scroll counter and the flag.
 */
package app.compose3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class ListStateCollector(
    private val listState: LazyListState,
    private val scrollInfo: MutableIntState,
    private val flag: MutableState<Boolean>,
) {

    suspend fun collect() {
        // snapshotFlow re-runs the query whenever snapshot state it reads changes and emits only
        // distinct results; collect keeps suspending until the calling coroutine is cancelled.
        snapshotFlow(LazyListStateQuery(listState, 0)).collect(
            ListStateSink(listState, scrollInfo, flag, 1),
        )
    }
}
