package app.compose3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** A list's scroll-to-top flag follows its position: at the top while its first item shows less than 100 px scrolled. */
class ScrollToTopCollectorTest {

    private fun atTop(list: LazyListState): Any? = runBlocking {
        val flag = mutableStateOf<Any?>(null)
        val job = launch { ScrollToTopCollector(list, flag)(this) }
        while (flag.value == null) yield()
        job.cancel()
        flag.value
    }

    @Test
    fun theFlagIsSetOnlyNearTheListsTop() {
        assertEquals(true, atTop(LazyListState(0, 40)))
        assertEquals(false, atTop(LazyListState(0, 140)))
        assertEquals(false, atTop(LazyListState(3, 0)))
    }
}
