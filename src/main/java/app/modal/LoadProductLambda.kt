/*
 * Adds or updates a gift card in the shopping basket and reports the outcome to the user. When the
 * component is not remote or has no gift card, it builds an item request from the component's
 * product id and form data and refreshes the basket for the user's selected store. Otherwise it
 * updates the existing card's line in the current basket. Both paths show a success snackbar
 * titled with pageTitle or an error snackbar titled with productId, push a PickupFormActionHandler
 * into recipientMessageState, and then clear loadingState.
 */
package app.modal

import checkout.form.PickupFormActionHandler
import com.arkivanov.decompose.value.update
import app.store.Left
import app.store.Right
import app.snackbar.SnackBarStateData
import snackbar.SnackBarType
import state.updateState

class LoadProductLambda(
    private val viewModel: GiftCardComponent,
    private val productId: String,
    private val pageTitle: String,
) {
    /**
     * Must be called from a coroutine; every exit path clears loadingState, including the early
     * return when no basket is loaded.
     */
    public suspend fun invoke() {
        val card = viewModel.giftCard
        if (!viewModel.isRemote || card == null) {
            val item = GiftCardComponent.buildItemRequest(viewModel, viewModel.productId, viewModel.formDataState.value)
            val checkoutRepo = viewModel.analyticsTracker.value
            // This is null when the user has no store selection, and it is passed to refreshBasket
            // as it is.
            val storeId = viewModel.dataStore.value.getUserStoreSelection()?.storeId
            val result = checkoutRepo.refreshBasket(storeId, item)
            if (result is Right) {
                val basket = result.value
                viewModel.runOnStoreSelected.invoke()
                // show snackbar
                viewModel.componentContext.showSnackBar(
                    SnackBarStateData(
                        showSnackBar = true,
                        type = SnackBarType.SUCCESS,
                        title = pageTitle,
                    )
                )
                // Success passes 6 and failure passes 9 to PickupFormActionHandler, the same pair
                // used in the update path below.
                viewModel.recipientMessageState.updateState(PickupFormActionHandler(viewModel, 6))
            }
            if (result is Left) {
                val error = result.value
                // show snackbar
                viewModel.componentContext.showSnackBar(
                    SnackBarStateData(
                        showSnackBar = true,
                        type = SnackBarType.ERROR,
                        title = productId,
                    )
                )
                viewModel.recipientMessageState.updateState(PickupFormActionHandler(viewModel, 9))
            }

            viewModel.loadingState.update { false }

            return
        } else {
            val item = GiftCardComponent.buildItemRequest(viewModel, card.productId, viewModel.formDataState.value)
            // Reads the basket the repository's flow already holds, without fetching it, and the
            // card's itemId picks out its line in that basket.
            val basket = viewModel.analyticsTracker.value.basketFlow.value

            // With no basket loaded, no update is sent and no snackbar appears; only the loading
            // flag is reset.
            if (basket == null) {
                viewModel.loadingState.update { false }

                return
            } else {
                val cartResult = viewModel.analyticsTracker.value.updateCartItem(
                    basketId = basket.basketId,
                    itemId = card.itemId,
                    item = item
                )

                if (cartResult is Left) {
                    val error = cartResult.value
                    // show snackbar
                    viewModel.componentContext.showSnackBar(
                        SnackBarStateData(
                            showSnackBar = true,
                            type = SnackBarType.ERROR,
                            title = productId,
                        )
                    )
                    viewModel.recipientMessageState.updateState(PickupFormActionHandler(viewModel, 9))
                }

                if (cartResult is Right) {
                    val basket = cartResult.value
                    viewModel.runOnStoreSelected.invoke()
                    // show snackbar
                    viewModel.componentContext.showSnackBar(
                        SnackBarStateData(
                            showSnackBar = true,
                            type = SnackBarType.SUCCESS,
                            title = pageTitle,
                        )
                    )
                    viewModel.recipientMessageState.updateState(PickupFormActionHandler(viewModel, 6))
                }

                viewModel.loadingState.update { false }

                return
            }
        }
    }
}
