package shop

import api.model.ApiError
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.checkout4.CheckoutRepository
import app.store.ApiResult
import app.snackbar.SnackBarType
import app.constructor.AddToCartRecorder
import app.constructor.RendavoEventTracker
import kotlinx.coroutines.withContext
import util.errorMessage
import util.resolveCartItem
import util.updateState

suspend fun toggleProduct(
    owner: DefaultProductComponent,
    quantity: Int,
    itemId: String,
    categoryId: String,
    isAdd: Boolean,
    tag: String,
    bundleId: String
) {
    // Quantity before the change is read from the current basket so the published change has a
    // starting point.
    val checkoutRepository = owner.getCartState() as CheckoutRepository
    val basket = checkoutRepository.getBasketFlow().value as Basket?
    var existingQuantity: Int = 0
    // Only the first line with a matching itemId counts; with no basket or no match the old
    // quantity stays 0.
    for (basketItem in (basket?.basketItems ?: (emptyList<BasketItem>()))) {
        if ((basketItem.itemId == itemId)) {
            existingQuantity = basketItem.quantity
            break
        }
    }
    // With no basket this becomes the string "null", not a null value.
    val basketId = basket?.basketId.toString()

    when (val apiResult = resolveCartItem(checkoutRepository, quantity, basketId, itemId)) {
        is ApiResult.Right -> {
            val updatedBasket = apiResult.value as Basket?
            var matchingItem: BasketItem? = null
            for (item in (updatedBasket?.basketItems ?: (emptyList<BasketItem>()))) {
                if ((item.itemId == itemId)) {
                    matchingItem = item
                    break
                }
            }
            // Loading is cleared before any snackbar or cart update on success.
            updateState(owner.uiState) { it.copy(isLoading = false) }

            // An empty or missing basket after the call means the item is gone, so it is treated
            // as removed.
            if (updatedBasket?.basketItems?.isNotEmpty() == true) {
                if (matchingItem != null) {
                    val lineQuantity: Int = matchingItem.getLineQuantity()
                    val totalQuantity: Int = matchingItem.getTotalQuantity()
                    owner.updateCartItemStatus(
                        matchingItem.productId,
                        matchingItem.itemId,
                        lineQuantity,
                        totalQuantity,
                        CartItemStatus.ADDED
                    )
                    // Publishes old versus new line quantity, e.g. 2 to 3 after adding one.
                    DefaultProductComponent.publishQuantityChange(owner, existingQuantity, matchingItem.getLineQuantity())
                    if (isAdd) {
                        owner.showSnackBar(SnackBarType.SUCCESS, tag)
                    } else {
                        owner.showSnackBar(SnackBarType.REMOVED, tag)
                    }
                } else {
                    // The item left the basket although others remain, so it is reported as
                    // removed with quantity 0.
                    owner.removeFromCart(bundleId)
                    owner.showSnackBar(SnackBarType.REMOVED, tag)
                    DefaultProductComponent.publishQuantityChange(owner, existingQuantity, 0)
                }
                if (updatedBasket != null) {
                    val rendavoTracker = owner.getRendavo() as RendavoEventTracker
                    val addToCartRecorder = AddToCartRecorder(updatedBasket.basketItems, rendavoTracker, updatedBasket.currency)
                    // Add-to-cart tracking runs on the tracker's dispatcher and is awaited before
                    // returning.
                    withContext(rendavoTracker.getDispatcher(), addToCartRecorder)
                }
            } else {
                owner.removeFromCart(bundleId)
                owner.showSnackBar(SnackBarType.REMOVED, tag)
                DefaultProductComponent.publishQuantityChange(owner, existingQuantity, if (matchingItem == null) 0 else matchingItem.getLineQuantity())
            }
        }
        is ApiResult.Left -> {
            // On failure the snackbar text comes from the error and category id.
            val error = apiResult.value as ApiError?
            updateState(owner.uiState) { it.copy(isLoading = false) }
            owner.showSnackBar(SnackBarType.ERROR, errorMessage(error, categoryId))
        }
    }
}
