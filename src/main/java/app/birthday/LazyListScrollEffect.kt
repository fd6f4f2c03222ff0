/*
 * A suspend effect that reports the selected value to a setter and then scrolls the month list to
 * its first visible item.
 */
package app.birthday

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LazyListScrollEffect(
    private val setIndex: (String) -> Unit,
    private val selectedIndex: MutableState<String>,
    private val monthListState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The setter receives the current value of the shared state at the moment the effect runs.
        setIndex(selectedIndex.value)
        // scrollToItem with no offset aligns the first visible item to the top, which removes any
        // partial scroll within that item.
        monthListState.scrollToItem(monthListState.firstVisibleItemIndex)
    }
}
