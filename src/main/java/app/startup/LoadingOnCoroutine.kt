/*
 * Turns refreshing on, reloads gift cards, updates the UI state, then turns refreshing off.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class LoadingOnCoroutine(private val owner: WalletComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.setRefreshing(true)
        owner.walletRepository.refreshGiftCards()
        owner.updateUiState()
        owner.setRefreshing(false)
    }
}
