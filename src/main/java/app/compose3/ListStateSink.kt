package app.compose3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each first visible item's scroll offset of the list: kind 1 sets the flag while the list shows its top or is
 * not scrolled on (the offset is no larger than the last one, kept in [scrollInfo], as the browser toolbar's rule has it), and clears it while it scrolls on.
 */
class ListStateSink(
    private val listState: LazyListState,
    private val scrollInfo: MutableIntState,
    private val flag: MutableState<Boolean>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val offset = value as Int
        flag.value = listState.firstVisibleItemIndex == 0 || offset <= scrollInfo.intValue
        scrollInfo.intValue = offset
    }
}
