/*
 * Updates one basket item and brings UI, analytics and stored items in line with the result. It
 * captures the item and its quantity before the call. On success it clears the list refresh flag,
 * then either reports and tracks the new quantity, or, if the basket or item is gone, removes it
 * and tracks a drop to zero. A failure clears the flag and shows an error.
 */
package shop

import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right
import app.support.CartUtils
import app.support.MixedUtils
import app.support.TextLayoutUtils
import kotlinx.coroutines.CoroutineScope

class WishlistItemSyncAction(
    private val host: BasketComponent,
    private val listId: Int,
    private val itemId: String,
    private val fallbackText: String,
    private val showSuccess: Boolean,
    private val snackKey: String,
    private val notFoundKey: String
) {

    suspend fun CoroutineScope.execute() {

        // Falls back to 0 when there is no basket or the item is absent, so tracking sees a change
        // from nothing.
        val previous = host.getCart().basketFlow.value
            ?.run { basketItems.find { it.itemId == itemId } }
            ?.quantity ?: 0

        // Kept so removal tracking can still describe the item after the updated basket no longer
        // holds it.
        val previousItem = host.getCart().basketFlow.value
            ?.run { basketItems.find { it.itemId == itemId } }


        when (val result = CartUtils.updateItem(host.getCart(), listId, host.getCart().basketFlow.value
            ?.basketId.toString(), itemId))
        {
            is Right -> {

                TextLayoutUtils.updateState(host.listStateHolder) { it.copy(refreshTrigger = false) }


                val basket = result.value

                // A null or empty basket is handled the same as a missing item: removal, a drop to
                // zero, and a removed snackbar.
                if (basket != null && basket.basketItems.isNotEmpty()) {

                    val cartItem = basket.basketItems.find { it.itemId == itemId }


                    if (cartItem != null) {

                        // Tracking compares `previous` with `total`, e.g. 2 before and 3 after.
                        val total = cartItem.getTotalQuantity()
                        val diff = cartItem.getLineQuantity()

                        host.reportCartItem(cartItem.productId, cartItem.itemId, total, diff, CartAction.ADDED)

                        // Look the item up again in the cart state as it is now
                        val currentItem = host.getCart().basketFlow.value
                            ?.run { basketItems.find { it.itemId == itemId } }

                        host.trackCartChange(
                            basketItem = currentItem,
                            quantityBefore = previous,
                            quantityAfter = total
                        )

                        // Both outcomes use the same `snackKey`; only the snackbar type differs.
                        if (showSuccess) {
                            host.showSnackBar(SnackBarType.SUCCESS, snackKey)
                        }else{
                            host.showSnackBar(SnackBarType.REMOVED, snackKey)
                        }
                    } else {
                        host.removeCartItem(notFoundKey)
                        host.trackCartChange(
                            basketItem = previousItem,
                            quantityBefore = previous,
                            quantityAfter = 0
                        )
                        host.showSnackBar(SnackBarType.REMOVED, snackKey)
                    }

                    // Saved only when the basket came back non-empty; the removal branch below
                    // stores nothing.
                    host.basketRecorder.value.saveItems(basket.basketItems, basket.customerInfo)
                } else {
                    host.removeCartItem(notFoundKey)
                    host.trackCartChange(
                        basketItem = previousItem,
                        quantityBefore = previous,
                        quantityAfter = 0
                    )
                    host.showSnackBar(SnackBarType.REMOVED, snackKey)
                }
            }
            is Left -> {
                TextLayoutUtils.updateState(host.listStateHolder) { it.copy(refreshTrigger = false) }
                // The message comes from the error, with `fallbackText` passed along for
                // `errorMessage` to use.
                host.showSnackBar(SnackBarType.ERROR, MixedUtils.errorMessage(result.value, fallbackText))
            }
        }
    }
}
