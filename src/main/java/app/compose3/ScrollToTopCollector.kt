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
        // Observes the list state and hands every new value to the scroll trigger action.
        snapshotFlow(ListStateSnapshot(listState, 1)).collectLatest(ScrollTriggerAction(scrollTrigger, null))
    }
}
