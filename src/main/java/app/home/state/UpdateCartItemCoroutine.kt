/*
 * Applies a quantity change to one basket line through the cart repository, then brings the home
 * state, tracking and snackbar in line with the result. The line is read from basketFlow before
 * the call so tracking can compare before and after. On success the loading flag is cleared. The
 * returned line is then stored as ADDED, or the product state keyed by requiredItemsIds is removed
 * if the line or the whole basket is gone. On failure an error snackbar built from the ApiError is
 * shown.
 */
package app.home.state

import api.model.ApiError
import app.home.state.HomeComponent as LinkPageAdapter
import app.snackbar.SnackBarType as SnackbarKind
import app.constructor.RendavoEventTracker
import app.store.Left
import app.store.Right
import app.support.MixedUtils
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.CoroutineScope
import shop.CartItemState

private suspend fun LinkPageAdapter.updateCartItem(
    bagItemId: String,
    addToBasketErrorMsg: String,
    addToBasket: Boolean,
    errorMsg: String,
    requiredItemsIds: String,
    quantity: Int
) {
    val repo = cartRepository

    // Pre-call quantity, or 0 when the basket is not loaded or has no line with bagItemId; it is
    // the "before" value passed to trackCartChange.
    val totalItemInCartBeforeApiCall = repo.basketFlow.value?.basketItems.orEmpty()
        .firstOrNull { it.itemId == bagItemId }
        ?.quantity ?: 0

    // The same pre-call line as an object, or null if it is absent, kept because after a removal
    // the response no longer contains it.
    val totalItemInCartBeforeApiCallObj = repo.basketFlow.value?.basketItems.orEmpty()
        .firstOrNull { it.itemId == bagItemId }

    // quantity is passed as the target for this item (0 takes the line out); the response carries the resulting basket.
    val result = cartRepository.updateItemQuantity(bagItemId, quantity)

    when (result) {
        is Right -> {
            val basketPageDetail = result.value
            // The home tab's loading flag (raised when the change started) is cleared on both success
            // and failure.
            ncUiState.update { if (it is HomeTabContent) it.copy(isLoading = false) else it }

            // A null detail or an empty basket goes to the else branch and is handled as the line
            // being removed.
            if (!basketPageDetail?.basketItems.isNullOrEmpty()) {
                val addedItem = basketPageDetail?.basketItems?.firstOrNull { it.itemId == bagItemId }

                if (addedItem != null) {
                    // lineQuantity is the line's new count, and totalQuantity is passed on as the
                    // maximum available stock.
                    val quantityInCart = addedItem.lineQuantity
                    val maxAvailableStock = addedItem.totalQuantity

                    putProductState(addedItem.productId, addedItem.itemId, quantityInCart, maxAvailableStock, CartItemState.ADDED)

                    // Tracking gets this line as basketFlow holds it after the call, not the line
                    // from the response.
                    val item = cartRepository.basketFlow.value?.basketItems.orEmpty()
                        .firstOrNull { it.itemId == addedItem.itemId }

                    trackCartChange(totalItemInCartBeforeApiCall, quantityInCart, true, item)

                    // addToBasket only picks the snackbar style, and errorMsg is the text in both
                    // cases.
                    if (addToBasket) {
                        showSnackBar(SnackbarKind.SUCCESS, errorMsg)
                    } else {
                        showSnackBar(SnackbarKind.REMOVED, errorMsg)
                    }
                } else {
                    // The basket still has items but not this line, so it went to 0: tracking
                    // reports 0 with the pre-call line object.
                    trackCartChange(totalItemInCartBeforeApiCall, 0, true, totalItemInCartBeforeApiCallObj)
                    removeProductState(requiredItemsIds)
                    showSnackBar(SnackbarKind.REMOVED, errorMsg)
                }

                if (basketPageDetail != null) {
                    //explicitly tracking monitate track
                    getKoin().get<RendavoEventTracker>().trackAddToCart(basketPageDetail.basketItems, basketPageDetail.currency)
                }
            } else {
                trackCartChange(totalItemInCartBeforeApiCall, 0, true, totalItemInCartBeforeApiCallObj)
                removeProductState(requiredItemsIds)
                showSnackBar(SnackbarKind.REMOVED, errorMsg)
            }
        }

        is Left -> {
            // The cast throws if the Left value is not an ApiError.
            val apiError = result.value as ApiError
            ncUiState.update { if (it is HomeTabContent) it.copy(isLoading = false) else it }
            showSnackBar(SnackbarKind.ERROR, MixedUtils.errorMessage(apiError, addToBasketErrorMsg))
        }
    }
}

/**
 * A home carousel product's quantity change (+ or -), as the carousel's handler launches it on the home's scope:
 * [quantity] is the line's new quantity, [message] the snackbar's text.
 */
class UpdateCartItemCoroutine(
    private val home: LinkPageAdapter,
    private val quantity: Int,
    private val itemId: String,
    private val errorMessage: String,
    private val isAdd: Boolean,
    private val message: String,
    private val productId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Arguments are forwarded by position: message becomes errorMsg, the snackbar text, and
     * productId becomes requiredItemsIds, the key that removeProductState uses.
     */
    override suspend fun invoke(scope: CoroutineScope) = home.updateCartItem(itemId, errorMessage, isAdd, message, productId, quantity)
}
