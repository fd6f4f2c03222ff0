/*
 * Keeps the pager on the page of the selected sub tab, using pages to map a page index to a tab
 * type and back.
 */
package app.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.wallet.WalletTabType
import app.startup.SubTabState

class ScrollToSelectedPage(
    private val pages: List<WalletTabType>,
    private val pagerState: PagerState,
    private val selectedTabState: MutableState<SubTabState>
) {
    @OptIn(ExperimentalFoundationApi::class)
    suspend operator fun invoke() {
        val selectedPage = pagerState.currentPage.let { pages[it] }
        // Scrolls only when they differ; e.g. pages [Rewards, Offers], current page 0 and selected
        // Offers scrolls to index 1.
        if (selectedPage != selectedTabState.value.type) {
            val page = pages.indexOf(selectedTabState.value.type)
            pagerState.scrollToPage(page)
        }
    }
}
