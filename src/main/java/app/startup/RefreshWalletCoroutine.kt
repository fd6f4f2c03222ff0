package app.startup

import kotlinx.coroutines.CoroutineScope

class RefreshWalletCoroutine(
  private val viewModel: WalletComponent
) {
  suspend fun run(context: CoroutineScope) {
    // Missing offers and loyalty data are fetched before requesting offers.
    if (viewModel.settingsProvider.offers == null) {
      viewModel.settingsProvider.refreshOffers()
    }
    if (viewModel.loyaltyRepository.loyalty == null) {
      viewModel.loyaltyRepository.member()
    }
    viewModel.requestOffers()
  }
}
