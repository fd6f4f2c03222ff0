/*
 * Fetches the basket for the selected store's id, passing null when no store is selected, and
 * publishes BasketLoadedState, or IdleState on failure.
 */
package app.demo

import app.store.ApiResult

internal suspend fun PrivacyLegalStore.loadViewModel(){
    val selectedStoreDetail = authSessionStore.userStoreSelection
    val storeId = selectedStoreDetail?.storeId

    when (val result = checkoutServices.fetchBasket(storeId = storeId)) {
        is ApiResult.Success -> _stateChannel.setValue(
            BasketLoadedState(result.data)
        )

        is ApiResult.Failure -> _stateChannel.setValue(IdleState)
    }

}
