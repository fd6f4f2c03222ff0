package app.compose3

import android.app.Application
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list's scroll flags follow its position as the list's snapshot flows give it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListScrollCollectorsTest {

    private suspend fun awaitValue(state: MutableState<*>, expected: Any?) {
        var tries = 0
        while (state.value != expected && tries++ < 100_000) yield()
        assertEquals(expected, state.value)
    }

    private fun scrollTo(list: LazyListState, index: Int, offset: Int) {
        list.requestScrollToItem(index, offset)
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun theScrollToTopFlagIsSetOnlyNearTheListsTop() = runBlocking {
        val list = LazyListState(0, 40)
        val atTop = mutableStateOf<Any?>(null)
        val job = launch { ScrollToTopCollector(list, atTop)(this) }
        awaitValue(atTop, true)
        scrollTo(list, 0, 140)
        awaitValue(atTop, false)
        scrollTo(list, 0, 60)
        awaitValue(atTop, true)
        scrollTo(list, 3, 0)
        awaitValue(atTop, false)
        job.cancel()
    }

    @Test
    fun theListFlagClearsWhileTheListScrollsOnAndReturnsWhenItScrollsBack() = runBlocking {
        val list = LazyListState(2, 50)
        val shown = mutableStateOf(true)
        val job = launch { ListStateCollector(list, mutableIntStateOf(0), shown).collect() }
        awaitValue(shown, false)
        scrollTo(list, 2, 20)
        awaitValue(shown, true)
        scrollTo(list, 2, 80)
        awaitValue(shown, false)
        scrollTo(list, 0, 90)
        awaitValue(shown, true)
        job.cancel()
    }
}
