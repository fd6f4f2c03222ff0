/*
 * Updates one basket line to a new quantity through the checkout repository, then reflects the
 * result in the cart UI and in analytics. Before the call, the line's store is looked up in the
 * basket already held. On success, the returned basket drives the item-count callback, a state
 * dispatch and two tracking calls. On failure, the HTTP status decides which state dispatch or
 * snackbar follows.
 */
package app.bag

import api.model.ApiError
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.checkout4.CheckoutRepository
import app.compose.UnaryDispatchFunction
import app.constructor.RendavoEventTracker
import app.pelrinix.ImageLoader
import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right
import app.support.MixedUtils
import app.support.updateState

internal suspend fun CartComponent.addToCart(
    itemId: String,
    quantity: Int,
    variant: String,
    sku: String,
    cartItem: BasketItem?,
) {
    val cartStore = getCartStore()
    val checkoutRepo = cartStore as CheckoutRepository
    // The store id comes only from the matching line of the basket already held, and only when
    // that line is available in store. A missing basket, a missing line or an unavailable line
    // sends null.
    val basket = checkoutRepo.basketFlow.value as Basket?
    val storeId = basket?.basketItems?.firstOrNull { it.itemId == itemId }?.let { bi ->
        if (bi.isAvailableInStore) bi.fromStoreId else null
    }
    val result = checkoutRepo.updateLineItem(quantity, variant, itemId, storeId)
    val flow = cartStateFlow
    when (result) {
        is Right -> {
            val updatedBasket = result.value as Basket?
            if (updatedBasket != null) {
                // A quantity of 0 means the line was removed, so the removal snackbar is shown
                // with the sku.
                if (quantity == 0) {
                    showError(SnackBarType.REMOVED, sku)
                }
                storeInteractor.invoke(updatedBasket.getTotalItemCount())
                flow.updateState(UnaryDispatchFunction(21))
                // Direction and size come from the old quantity: a previous 3 and a new 1 give
                // cart_remove, "-" and 2. Equal quantities also count as a removal, with 0.
                if (cartItem != null) {
                    val prevQty = cartItem.quantity
                    val isIncrease = quantity > prevQty
                    val eventType = if (isIncrease) "cart_add" else "cart_remove"
                    val sign = if (isIncrease) "+" else "-"
                    val absQty = Math.abs(quantity - prevQty)
                    val instockFlag = if (cartItem.isAvailableInStore) "y" else "n"
                    val savePayFlag = if (cartItem.isActivelySubscribed) "y" else "n"
                    trackAddToCart(
                        eventType,
                        sign,
                        cartItem.productId,
                        absQty,
                        cartItem.basePrice,
                        cartItem.discountUnitPrice,
                        instockFlag,
                        savePayFlag,
                        cartItem.itemName,
                        cartItem.itemSubtitle,
                    )
                }
                val items = updatedBasket.basketItems
                // Recording runs only when items remain (the tracker's trackAddToCart, whose block is
                // AddToCartRecorder). The cast assumes imageLoader is a RendavoEventTracker.
                if (items.isNotEmpty()) {
                    val analytics: ImageLoader = imageLoader
                    val rendavoAnalytics = analytics as RendavoEventTracker
                    val currency = updatedBasket.currency
                    rendavoAnalytics.trackAddToCart(items, currency)
                }
            }
        }
        is Left -> {
            val error = result.value as ApiError
            // Dispatch 22 runs for every failure. After it, 400 shows the error message, 404 stops
            // there, and any other code adds dispatch 23.
            flow.updateState(UnaryDispatchFunction(22))
            val code = error.statusCode
            if (code != 404 && code != 400) {
                flow.updateState(UnaryDispatchFunction(23))
            } else if (code == 400) {
                showError(SnackBarType.ERROR, MixedUtils.errorMessage(error, ""))
            }
        }
    }
}
