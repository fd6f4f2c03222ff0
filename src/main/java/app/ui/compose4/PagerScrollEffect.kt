/*
 * Suspends until the pager snaps, without animation, back to its first page.
 */
package app.ui.compose4

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollEffect(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
