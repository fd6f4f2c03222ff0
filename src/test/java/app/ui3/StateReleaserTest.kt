package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The effect's one-shot reset puts a scrolled list back at its first item. */
class StateReleaserTest {
    @Test
    fun theResetPutsTheListBackAtItsFirstItem() {
        val state = mutableStateOf<Any?>(LazyListState(7, 40))
        runBlocking { StateReleaser(state, null).invoke(this, null) }
        val list = state.value as LazyListState
        assertEquals(0, list.firstVisibleItemIndex)
        assertEquals(0, list.firstVisibleItemScrollOffset)
    }
}
