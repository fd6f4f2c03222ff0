/*
 * Requests a basket for one product through the view model's cart state and shows the outcome on
 * the landing screen. run picks an optional store id and calls loadBasket. On a Right result it
 * looks for the basket line for productId. If the line is found, it records the favourite as
 * ADDED, shows the success text, tracks the change and reloads the product. If no line matches, or
 * the result is a Left, it removes the item and shows an error. All state is read from and written
 * through the view model.
 */
package app.rendavo

import kotlinx.coroutines.CoroutineScope
import api.model.ApiError
import app.snackbar.SnackBarType as SnackbarType
import app.store.Left
import app.store.Right
import app.support.MixedUtils
import shop.CartItemState as FavouriteAction

/**
 * Loads the basket for the given product. If there is an error while loading the basket, the item is
 * removed from the screen together with an error message. On success the item is marked as added and
 * the cart change is tracked.
 */
class FetchRecommendationAction(
    private val viewModel: StorytellingLandingComponent,
    private val useCache: Boolean,
    private val forceRefresh: Boolean,
    private val productId: String,
    private val errorMessage: String,
    private val successMessage: String,
    private val rowIndex: Int,
    private val columnIndex: Int,
    private val source: String
) {

    suspend fun run(scope: CoroutineScope) {
        val userSelection = viewModel.cartFlowCopy.value.storeDetails
        // A store id is passed only when one is set and non-empty, useCache is true and
        // forceRefresh is false; for example, id "12" with forceRefresh true gives null.
        val storeId =
            userSelection?.storeId
                ?.takeIf(String::isNotEmpty)
                ?.takeIf { useCache && !forceRefresh }
        when (val result = viewModel.getCartState().loadBasket(productId, storeId)) {
            is Right -> result.value?.let { basket ->
                basket.basketItems.find { it.productId == productId }
                    ?.let {
                        viewModel.addFavourite(
                            productId,
                            it.itemId,
                            it.lineQuantity,
                            it.totalQuantity,
                            FavouriteAction.ADDED
                        )
                        viewModel.showMessage(
                            SnackbarType.SUCCESS,
                            successMessage
                        )
                        // The tracked line is read from the cart state's current basket flow
                        // rather than the loaded basket, so basketItem is null if that flow lacks
                        // this itemId.
                        val basketAfterSuccess =
                            viewModel.getCartState().basketFlow.value
                        val basketItem = basketAfterSuccess?.basketItems?.find { currItem -> currItem.itemId == it.itemId }

                            // Logged as a new line going from 0 to 1, with the row and column as
                            // its placement and source as its content type.
                            viewModel.trackCartChange(
                                prevQty = 0,
                                qty = 1,
                                isUpdate = false,
                                basketItem,
                                displayOrder = rowIndex,
                                crossColumns = columnIndex,
                                contentType = source
                            )

                        viewModel.loadProduct(productId)
                    } ?: run {
                    // remove item from showcase
                    viewModel.removeItem(productId)
                    viewModel.showMessage(
                        SnackbarType.ERROR,
                        errorMessage
                    )
                }
            }

            is Left -> {
                viewModel.removeItem(productId)
                // On failure the favourite is recorded as FAILED with an empty item id and zero
                // quantities.
                viewModel.addFavourite(
                    productId,
                    "",
                    0,
                    0,
                    FavouriteAction.FAILED
                )
                viewModel.showMessage(
                    SnackbarType.ERROR,
                    MixedUtils.errorMessage(result.value as ApiError, errorMessage)
                )
            }
        }
    }
}
