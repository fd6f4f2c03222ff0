/*
 * Refreshes offers and rewards, and syncs the loyalty member, only when the cached value is
 * missing, then rebuilds the wallet UI state.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class RefreshWalletCoroutine(
  private val viewModel: WalletComponent
) {
  suspend fun run(context: CoroutineScope) {
    if (viewModel.walletRepository.getOffersAndRewards() == null) {
      viewModel.walletRepository.refreshOffersAndRewards()
    }
    if (viewModel.memberLoyaltyStore.getCurrentMember() == null) {
      viewModel.memberLoyaltyStore.syncMember()
    }
    viewModel.updateUiState()
  }
}
