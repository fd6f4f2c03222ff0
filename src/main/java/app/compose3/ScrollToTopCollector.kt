package app.compose3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ScrollToTopCollector(
    val listState: LazyListState,
    val scrollTrigger: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Observes the list state (its first visible index and offset) and hands every new value to the scroll trigger action
        // (whether the list is at its top).
        @Suppress("UNCHECKED_CAST")
        snapshotFlow(LazyListStateQuery(listState, 1)).collectLatest(BooleanStateUpdater(scrollTrigger, null) as suspend (Any?) -> Unit)
    }
}
