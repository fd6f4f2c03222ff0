/*
 * Screen state that combines the landing snapshot, the per-block recommendation states, the basket
 * and the chosen store; its toString prints only the snapshot and the recommendation state.
 */
package app.rendavo

import app.basket.model.Basket
import app.store.UserSelectedStoreDetail
import app.support.ItemSnapshot
import app.support.RecommendationUiState

data class ScreenState(
    val uiState: ItemSnapshot,
    val recommendationUIState: RecommendationUiState?,
    val cartState: Basket? = null,
    val storeDetails: UserSelectedStoreDetail? = null,
) {
    override fun toString(): String =
        "State(uiState=$uiState, recommendationUIState=$recommendationUIState)"
}
