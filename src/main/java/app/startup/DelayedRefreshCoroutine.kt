/*
 * Waits three seconds, then persists the rewards or offers of the selected wallet tab through the
 * wallet repository, taking them from the current UI state.
 */
package app.startup

import app.wallet.WalletTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a short delay, saves the rewards or offers of the selected tab.
 */
class DelayedRefreshCoroutine(
  private val viewModel: WalletComponent
) {
  suspend fun run(context: CoroutineScope) {
    delay(3000L)
    // The tab and the state are read after the delay, not when the coroutine starts, so a tab
    // switch during the wait changes what gets saved.
    when (viewModel.selectedTab.value.type) {
      WalletTabType.Rewards -> {
        val rewards = when (val state = viewModel.uiState.value) {
          // Loading, failed and guest states carry no rewards, so nothing is saved unless the load
          // succeeded; the gift cards tab saves nothing at all.
          InitialLoading, InitialLoadFailed, is GuestMode -> null
          is InitialLoadSucceeded -> state.rewards
        }
        if (rewards != null) {
          viewModel.walletRepository.saveRewards(rewards)
        }
      }

      WalletTabType.Offers -> {
        val offers = when (val state = viewModel.uiState.value) {
          InitialLoading, InitialLoadFailed, is GuestMode -> null
          is InitialLoadSucceeded -> state.offers
        }
        if (offers != null) {
          viewModel.walletRepository.saveOffers(offers)
        }
      }

      WalletTabType.GiftCards -> Unit
    }
  }
}
