/*
 * Changes one item's basket quantity through the checkout repository, then updates shop state, the
 * snackbar and analytics from the result. It first reads the item's current quantity from the
 * cached basket, then sends the update. On success it looks for the item in the returned basket:
 * if found, it marks the item added and reports the quantity change; otherwise it removes the
 * entry by bundleId and reports a drop to zero. On failure it clears loading and shows an error
 * message built with categoryId.
 */
package shop

import api.model.ApiError
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right
import app.snackbar.SnackBarType
import app.constructor.RendavoEventTracker
import kotlinx.coroutines.withContext
import app.support.errorMessage
import app.support.updateState

suspend fun toggleProduct(
    owner: ShopRootState,
    quantity: Int,
    itemId: String,
    categoryId: String,
    isAdd: Boolean,
    tag: String,
    bundleId: String
) {
    val checkoutRepository: CheckoutRepository = owner.checkoutRepository
    // With no cached basket or no matching item, existingQuantity stays 0.
    val basket = checkoutRepository.basket.value as Basket?
    var existingQuantity: Int = 0
    for (basketItem in (basket?.basketItems ?: (emptyList<BasketItem>()))) {
        if ((basketItem.itemId == itemId)) {
            existingQuantity = basketItem.quantity
            break
        }
    }
    val basketId = basket?.basketId.toString()

    when (val apiResult = checkoutRepository.updateItemQuantity(itemId, quantity)) {
        is Right -> {
            val updatedBasket = apiResult.value as Basket?
            var matchingItem: BasketItem? = null
            for (item in (updatedBasket?.basketItems ?: (emptyList<BasketItem>()))) {
                if ((item.itemId == itemId)) {
                    matchingItem = item
                    break
                }
            }
            // Loading is cleared on every successful response, before any message is shown.
            updateState(owner.mutableState) { it.copy(isLoading = false) }

            if (updatedBasket?.basketItems?.isNotEmpty() == true) {
                if (matchingItem != null) {
                    val lineQuantity: Int = matchingItem.lineQuantity
                    val totalQuantity: Int = matchingItem.totalQuantity
                    owner.updateAddedItem(
                        matchingItem.productId,
                        matchingItem.itemName,
                        lineQuantity,
                        totalQuantity,
                        CartItemStatus.ADDED
                    )
                    // Passes the old and new line quantities, for example 1 and 3 when an item
                    // goes from one to three.
                    owner.reportCartChange(owner, existingQuantity, matchingItem.lineQuantity)
                    // The snackbar kind follows isAdd, not whether the quantity actually rose.
                    if (isAdd) {
                        owner.showMessage(SnackBarType.SUCCESS, tag)
                    } else {
                        owner.showMessage(SnackBarType.REMOVED, tag)
                    }
                } else {
                    owner.removeAddedItem(bundleId)
                    owner.showMessage(SnackBarType.REMOVED, tag)
                    owner.reportCartChange(owner, existingQuantity, 0)
                }
                if (updatedBasket != null) {
                    val rendavoTracker: RendavoEventTracker = owner.rendavoTracker.value
                    // Tracking runs in the tracker's own coroutine context and suspends until it
                    // finishes; it receives the whole basket, not just this item.
                    withContext(rendavoTracker.coroutineLauncher) { rendavoTracker.trackAddToCart(updatedBasket.basketItems, updatedBasket.currency) }
                }
            } else {
                owner.removeAddedItem(bundleId)
                owner.showMessage(SnackBarType.REMOVED, tag)
                owner.reportCartChange(owner, existingQuantity, if (matchingItem == null) 0 else matchingItem.lineQuantity)
            }
        }
        is Left -> {
            val error = apiResult.value as ApiError
            updateState(owner.mutableState) { it.copy(isLoading = false) }
            owner.showMessage(SnackBarType.ERROR, error.errorMessage(categoryId))
        }
    }
}
