/*
 * Callbacks for wallet events. One replaces any state with guest mode built from the repository's
 * current today's deals. One reports a screen name for the state and the selected tab. One marks
 * an offer pending, then activates it.
 */
package app.startup

import app.wallet.WalletTabType
import kotlinx.coroutines.launch

class WalletStateAction(private val viewModel: WalletComponent) : (WalletState) -> WalletState {

  override fun invoke(previous: WalletState): WalletState {
    // The previous state is ignored, and the refresh flag starts out false.
    return GuestMode(
        viewModel.walletRepository.todayDeals.value,
        refreshingTabsData = false
    )
  }
}

/** Reports the landing page that matches the given wallet state. */
class LandingPageTracker(private val viewModel: WalletComponent) : (WalletState) -> Unit {

  override fun invoke(state: WalletState) {
    when (state) {
      is InitialLoadSucceeded, is GuestMode -> {
        // For example, a guest on the Offers tab reports the offers landing page, while loading
        // and failed states always report the generic wallet page.
        val pageName = when (viewModel.selectedTab.value.type) {
          WalletTabType.Rewards -> "rewards landing"
          WalletTabType.Offers -> "offers landing"
          WalletTabType.GiftCards -> "gc landing"
        }
        viewModel.trackScreen(pageName, emptyMap())
      }
      is InitialLoading, is InitialLoadFailed -> viewModel.trackScreen("wallet landing", emptyMap())
    }
  }
}

/** Marks the offer as pending and starts its activation. */
class OfferActivationHandler(private val viewModel: WalletComponent) : (String) -> Unit {

  override fun invoke(offerId: String) {
    // The pending flag is set before the coroutine launches, so it is already in place when
    // activation starts.
    viewModel.setOfferActivationPending(offerId, true)
    viewModel.scope.launch {
      viewModel.activateOffer(offerId)
    }
  }
}
