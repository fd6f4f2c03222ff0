/*
 * Keeps a pager in step with a shared tab selection by scrolling the pager whenever the page on
 * screen shows a different tab type than the selection holds.
 */
package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.wallet.WalletTabType
import app.startup.SubTabState

class PagerSelectionSync(
    private val items: List<WalletTabType>,
    private val pagerState: PagerState,
    private val selectedTabState: MutableState<SubTabState>
) {
    suspend fun syncSelection() {
        val currentPagerTab =
            items[pagerState.currentPage]
        if (currentPagerTab != selectedTabState.value.type) {
            // The page index is the type's position in items, so with items [A, B, C], page 0
            // showing and C selected, this yields 2.
            val pagerIndex =
                items.indexOf(
                    selectedTabState.value.type
                )
            pagerState.animateScrollToPage(pagerIndex)
        }
    }
}
