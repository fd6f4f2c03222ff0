/*
 * Jumps the pager to a page without animation, then selects the matching wallet sub tab.
 */
package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import app.startup.WalletComponent
import app.wallet.WalletTabType

class ScrollPagerAndSelectTab(
    private val pagerState: PagerState,
    private val page: Int,
    private val tabState: WalletComponent,
) {
    suspend operator fun invoke() {
        // move the pager to the requested page
        pagerState.scrollToPage(page)
        // update the selected sub tab
        val tabType = when (page) {
            0 -> WalletTabType.Rewards
            1 -> WalletTabType.Offers
            2 -> WalletTabType.GiftCards
            else -> null
        } ?: return
        tabState.selectSubTab(tabType, false)
    }
}
