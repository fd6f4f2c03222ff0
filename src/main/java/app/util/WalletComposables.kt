package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.startup.DelayedRefreshCoroutine
import app.startup.InitialLoadSucceeded
import app.startup.LoadingOffCoroutine
import app.startup.LoadingOnCoroutine
import app.startup.OfferActivationHandler
import app.startup.WalletComponent
import app.strings.AppStrings
import app.wallet.WalletTabType
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import wallet.model.SmallOffer

/**
 * A member's loaded wallet: their points, the wallet's sub-tabs (rewards, offers with today's deals, gift cards with
 * their total and the gift card form), each tile opening its detail page through the component's callbacks, an
 * offer's activation, and the error of an activation that failed. Pulled down, the tab shown reloads (the gift cards, or
 * the offers and rewards); a few seconds on the rewards or the offers mark them read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletContent(component: WalletComponent, state: InitialLoadSucceeded) {
    val tab by component.tabState.subscribeAsState()
    val errorModal by component.errorModal.stateHolder.subscribeAsState()
    val strings = AppStrings.current
    val tabs = listOf(WalletTabType.Rewards to strings.rewards(), WalletTabType.Offers to strings.offersLabel(), WalletTabType.GiftCards to strings.giftCardsLabel())
    Text(strings.pointsBalance(state.loyaltyMember.pointsBalance, state.loyaltyMember.pointsBalance.toString()), Modifier.padding(16.dp))
    Row {
        tabs.forEach { (type, label) -> Tab(selected = type == tab.type, onClick = { component.selectSubTab(type, true) }, text = { Text(label) }, modifier = Modifier.weight(1f)) }
    }
    LaunchedEffect(tab.type) { DelayedRefreshCoroutine(component).run(this) }
    val offers = state.offers.filterIsInstance<SmallOffer>()
    PullToRefreshBox(isRefreshing = state.refreshingTabsData, onRefresh = {
        component.trackPullToRefresh()
        component.scope.launch(block = if (tab.type == WalletTabType.GiftCards) LoadingOnCoroutine(component) else LoadingOffCoroutine(component))
    }) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            when (tab.type) {
                WalletTabType.Rewards -> {
                    if (state.rewards.isEmpty()) Text(strings.noRewardsAvailable(), Modifier.padding(16.dp))
                    state.rewards.forEachIndexed { index, reward ->
                        reward?.let { WalletTile(it.headline.orEmpty(), listOfNotNull(it.pinkText, it.rewardDescription)) { component.onRewardClick(index, state.rewards) } }
                    }
                }
                WalletTabType.Offers -> {
                    offers.forEachIndexed { index, offer ->
                        WalletTile(offer.headline.orEmpty(), listOfNotNull(offer.descriptionText, strings.expiresOn(component.formatExpiry(offer.expiration)))) { component.onOfferClick(index, offers) }
                        Button(
                            onClick = { OfferActivationHandler(component)(offer.unreadId) },
                            enabled = offer.unreadId !in state.bonusPendingActivationIds,
                            modifier = Modifier.padding(horizontal = 16.dp),
                        ) { Text(strings.activate()) }
                    }
                    state.todayDeals.forEachIndexed { index, deal ->
                        deal?.let { WalletTile(it.headline, listOfNotNull(it.details.ctaButtonText)) { component.onDealClick(index, state.todayDeals) } }
                    }
                }
                WalletTabType.GiftCards -> {
                    Column(Modifier.padding(16.dp)) {
                        Text(strings.totalLabel("$%.2f".format(state.giftCardTotal)))
                        Button(onClick = component::goToAddGiftCardOverlay) { Text(strings.loadGiftCard()) }
                    }
                    state.giftCards.forEachIndexed { index, card ->
                        card?.let { WalletTile(it.cardNumber, listOf("$%.2f".format(it.amount))) { component.onGiftCardClick(index, state.giftCards) } }
                    }
                }
            }
        }
    }
    if (errorModal.child != null) {
        AlertDialog(
            onDismissRequest = { component.errorModal.stateStore.dismiss() },
            confirmButton = { TextButton(onClick = { component.errorModal.stateStore.dismiss() }) { Text(strings.okLabel()) } },
            text = { Text(strings.somethingWentWrong()) },
        )
    }
}

/** A tile of the wallet's lists: its title and lines; tapped, it opens its item. */
@Composable
internal fun WalletTile(title: String, lines: List<String>, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title)
        lines.forEach { Text(it) }
    }
}
