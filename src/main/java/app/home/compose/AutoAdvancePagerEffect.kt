/*
 * Waits the given time, then starts an animated scroll to the next pager page in the supplied
 * scope, so the caller's coroutine is not held up by the animation.
 */
package app.home.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AutoAdvancePagerEffect(
    scope: CoroutineScope,
    pagerState: PagerState,
    autoScroll: Boolean,
    autoScrollDurationMillis: Long,
) {
    if (!autoScroll) {
        return
    }
    delay(autoScrollDurationMillis)
    // Wraps to the first page after the last one: with 5 pages, page 4 gives (4 + 1) % 5 = 0.
    val nextPage = (pagerState.currentPage + 1) % (pagerState.pageCount)

    scope.launch {
        ScrollPagerToPageEffect(pagerState, nextPage)
    }
}
