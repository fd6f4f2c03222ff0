/*
 * Animates the pager to the given page and suspends until the animation ends.
 */
package app.home.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun ScrollPagerToPageEffect(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.animateScrollToPage(page)
}
