/*
 * Suspends until its scope is cancelled, because the snapshot flow never completes. The flow
 * re-reads the pager state through PagerStateReader and emits only when the result changes. Each
 * emitted value is handed to a StateValueCollector bound to focusedField.
 */
package app.ui6

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.collectors.StateValueCollector
import app.pager.PagerStateReader
import kotlinx.coroutines.CoroutineScope

class PagerStateCollector(
    private val pagerState: PagerState,
    private val focusedField: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(PagerStateReader(pagerState, 8)).collect(StateValueCollector(focusedField, 3))
    }
}
