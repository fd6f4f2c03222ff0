/*
 * A suspend effect that moves a pager straight to a fixed page index.
 */
package app.birthday

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageEffect(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // This jumps without animation and suspends until the pager has moved.
        pagerState.scrollToPage(index)
    }
}
