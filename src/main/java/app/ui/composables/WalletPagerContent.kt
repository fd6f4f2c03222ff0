/*
 * Renders one wallet pager page. The page index picks a sub-tab from items, and that sub-tab
 * chooses the rewards, deals or gift-card composable, each filled from one loaded content state
 * and wired to the presenter. A pull-to-refresh indicator is overlaid at the top, using the
 * refreshing flag and state that belong to the same tab. Refresh flags and states are constructor
 * values, so showing a changed flag needs a new instance.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.SubTab
import app.startup.InitialLoadSucceeded
import app.startup.WalletComponent
import app.util.DetailsList
import app.util.ItemsColumn
import app.util.TabRow
import wallet.model.BonusActivation
import wallet.model.SmallOffer

class WalletPagerContent(
    private val items: List<SubTab>,
    private val presenter: WalletComponent,
    private val contentState: InitialLoadSucceeded,
    private val firstTabRefreshing: Boolean,
    private val secondTabRefreshing: Boolean,
    private val thirdTabRefreshing: Boolean,
    private val firstTabRefreshState: PullRefreshState,
    private val secondTabRefreshState: PullRefreshState,
    private val thirdTabRefreshState: PullRefreshState
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PagerScope.Page(page: Int) {
        // page must lie within items, or this lookup throws; the page order follows items, not the
        // declaration order of SubTab.
        val idx = items[page]

        // Box stacks its children, so the indicator, declared after the content, is drawn on top
        // of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .heightIn(min = 400.dp)
        ) {
            when (idx) {
                // Each click handler carries a kind code that selects its analytics and presenter
                // call: 0 rewards, 1 deals, 2 offers, 3 gift cards.
                SubTab.Rewards -> TabRow(
                    formatRewardOfferExpirationDate = presenter::formatRewardOfferExpirationDate,
                    memberTier = contentState.memberTier,
                    rewards = contentState.rewards,
                    onRewardClick = WalletTileClickHandler(presenter, contentState, 0)
                )

                SubTab.Deals ->
                    DetailsList(
                        formatRewardOfferExpirationDate = presenter::formatRewardOfferExpirationDate,
                        bonuses = contentState.offers.filterIsInstance<BonusActivation>(),
                        isBonusPendingActivation = contentState::isBonusPendingActivation,
                        offers = contentState.offers.filterIsInstance<SmallOffer>(),
                        deals = contentState.todayDeals,
                        memberTier = contentState.memberTier,
                        onDealClick = WalletTileClickHandler(presenter, contentState, 1),
                        onSeeDetailClick = presenter::seeDetailClick,
                        onOfferClick = WalletTileClickHandler(presenter, contentState, 2),
                        onBonusActivate = { bonusId -> presenter.activateBonus(bonusId) },
                        onShopClicked = presenter::onShopClicked,
                        onShopAll = { presenter.onShopAll() }
                    )

                SubTab.GiftCards -> ItemsColumn(
                    giftCards = contentState.giftCards,
                    giftCardsTitle = contentState.giftCardsTitle,
                    giftCardsDescription = contentState.giftCardsDescription,
                    onAddGiftCard = presenter::goToAddGiftCardOverlay,
                    onLearnMore = presenter::onLearnMore,
                    onGiftCardClick = WalletTileClickHandler(presenter, contentState, 3)
                )
            }

            // Rewards, Deals and GiftCards map to the first, second and third flags; any other tab
            // reads as not refreshing.
            val refreshing = when (idx) {
                SubTab.Rewards -> firstTabRefreshing
                SubTab.Deals -> secondTabRefreshing
                SubTab.GiftCards -> thirdTabRefreshing
                else -> false
            }
            // Rewards falls into the else branch, so it shares the first tab's state with any
            // unlisted tab.
            val refreshState = when (idx) {
                SubTab.Deals -> secondTabRefreshState
                SubTab.GiftCards -> thirdTabRefreshState
                else -> firstTabRefreshState
            }
            PullRefreshIndicator(
                refreshing = refreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
