package app.home.state

import app.store.Left
import app.store.Right

private suspend fun LinkPageAdapter.updateCartItem(
    bagItemId: String,
    addToBasketErrorMsg: String,
    addToBasket: Boolean,
    errorMsg: String,
    requiredItemsIds: String,
    quantity: Int
) {
    val repo = checkoutRepository

    // Captured before the API call so the later count change can be measured against it; 0 when
    // the item is not in the basket.
    val totalItemInCartBeforeApiCall = repo.basketFlow.value?.basketItems.orEmpty()
        .firstOrNull { it.itemId == bagItemId }
        ?.quantity ?: 0

    // The pre-call item itself is kept so a rollback can restore it when the response no longer
    // contains the item.
    val totalItemInCartBeforeApiCallObj = repo.basketFlow.value?.basketItems.orEmpty()
        .firstOrNull { it.itemId == bagItemId }

    // the basket id is sent as text, "null" when there is no basket yet
    val basketId = repo.basketFlow.value?.basketId.toString()
    // quantity is passed as the target for this item; the response carries the resulting basket.
    val result = checkoutRepository.addItemToCart(quantity, basketId, bagItemId)

    when (result) {
        is Right -> {
            val basketPageDetail = result.value
            // Reloaded on both success and failure so the bag view matches the server after every
            // call.
            bagState.reload()

            // An empty or missing item list is treated like the item disappearing: counts reset to
            // 0 and the dependent items are rolled back.
            if (!basketPageDetail?.basketItems.isNullOrEmpty()) {
                val addedItem = basketPageDetail?.basketItems?.firstOrNull { it.itemId == bagItemId }

                if (addedItem != null) {
                    // Quantity and stock come from the server response, not from the requested
                    // quantity.
                    val quantityInCart = addedItem.quantityInCart
                    val maxAvailableStock = addedItem.maxQuantity

                    putProductState(addedItem.productId, addedItem.itemId, quantityInCart, maxAvailableStock, CartItemState.ADDED)

                    // Read after reload so the item passed on reflects the refreshed basket flow.
                    val item = checkoutRepository.basketFlow.value?.basketItems.orEmpty()
                        .firstOrNull { it.itemId == addedItem.itemId }

                    updateCartItems(totalItemInCartBeforeApiCall, quantityInCart, true, item)

                    // addToBasket only picks the snackbar kind; both branches show errorMsg.
                    if (addToBasket) {
                        showSnackBar(SnackbarKind.SUCCESS, errorMsg)
                    } else {
                        showSnackBar(SnackbarKind.REMOVED, errorMsg)
                    }
                } else {
                    // Item absent from the response means it was removed; the new count is 0 and
                    // the pre-call item is passed for rollback.
                    updateCartItems(totalItemInCartBeforeApiCall, 0, true, totalItemInCartBeforeApiCallObj)
                    rollbackItems(requiredItemsIds)
                    showSnackBar(SnackbarKind.REMOVED, errorMsg)
                }

                // Tracking runs whenever the response is non-null, including when the item was not
                // found.
                if (basketPageDetail != null) {
                    //explicitly tracking monitate track
                    client.trackAdd(basketPageDetail.basketItems, basketPageDetail.currency)
                }
            } else {
                updateCartItems(totalItemInCartBeforeApiCall, 0, true, totalItemInCartBeforeApiCallObj)
                rollbackItems(requiredItemsIds)
                showSnackBar(SnackbarKind.REMOVED, errorMsg)
            }
        }

        is Left -> {
            val apiError = result.value
           bagState.reload()
            // Falls back to addToBasketErrorMsg when apiError gives no message of its own.
            showSnackBar(SnackbarKind.ERROR, errorMessage(apiError, addToBasketErrorMsg))
        }
    }
}
