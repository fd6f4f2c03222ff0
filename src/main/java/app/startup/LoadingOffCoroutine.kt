/*
 * Turns refreshing on, reloads offers and rewards, updates the UI state, then turns refreshing
 * off.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class LoadingOffCoroutine(private val owner: WalletComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.setRefreshing(true)
        owner.walletRepository.refreshOffersAndRewards()
        owner.updateUiState()
        owner.setRefreshing(false)
    }
}
