package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import app.startup.WalletComponent
import app.ui.composables.SubTabType

/**
 * Scrolls the pager, then records the matching sub tab.
 */
class ScrollPagerAndSelectTab(
    private val pagerState: PagerState,
    private val page: Int,
    private val tabState: WalletComponent,
) {
    /**
     * The pager scroll always happens first; the tab update depends on the page number only.
     */
    suspend operator fun invoke() {
        // move the pager to the requested page
        pagerState.scrollToPage(page)
        // update the selected sub tab
        val tabType = when (page) {
            0 -> SubTabType.REWARDS
            1 -> SubTabType.OFFERS
            2 -> SubTabType.GIFT_CARDS
            else -> null
        } ?: return
        tabState.selectSubTab(tabType, false)
    }
}
