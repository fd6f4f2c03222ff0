/*
 * Loads gift cards only when the session is authenticated and the repository has no gift card
 * wallet yet, then updates the UI state; otherwise it does nothing.
 */
package app.startup

import app.auth.model.Authenticated
import kotlinx.coroutines.CoroutineScope

class StateCheckCoroutine(private val owner: WalletComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if ((owner.authSession.sessionFlow().value is Authenticated) && owner.walletRepository.giftCardWallet == null) {
            owner.walletRepository.refreshGiftCards()
            owner.updateUiState()
        }
    }
}
