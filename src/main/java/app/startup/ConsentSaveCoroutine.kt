/*
 * Opts the wallet into the offer named by key. It marks that offer as activating in uiState and
 * calls optIn. On failure it navigates to an error modal, and on success it refreshes offers and
 * rewards and requests offers.
 */
package app.startup

import app.flow.updateState
import app.modal.ErrorModalConfig
import app.modal.NavigationCallback
import app.navigation.NavigationReducer
import app.offers.OfferActivationReducer
import kotlinx.coroutines.CoroutineScope

class ConsentSaveCoroutine(private val owner: WalletComponent, private val key: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val uiState = owner.uiState
        updateState(uiState, OfferActivationReducer(true, key, 3))
        val optedIn = owner.sessionLazy.value.optIn(key)
        if (!optedIn) {
            val modalController = owner.modalController
            modalController.navigator.navigate(NavigationReducer(ErrorModalConfig(), 14), NavigationCallback(0))
        } else {
            owner.getInteractor().refreshOffersAndRewards()
            owner.requestOffers()
        }
        // Clears the activation flag on both paths, but an exception from optIn or the refresh
        // skips this line.
        updateState(uiState, OfferActivationReducer(false, key, 3))
    }
}
