/*
 * Removes a cart item through the ordering provider, passing allTiers and preserved through
 * unchanged, and reports the outcome to onComplete. On success it refreshes the basket, clears
 * loading and records a removal event; on failure it only clears loading.
 */
package app.bag

import kotlinx.coroutines.flow.update
import api.model.ApiError
import ordering.OrderingProvider
import outcome.Failure
import outcome.Success

suspend fun CartComponent.removeCartItemContinuation(
    basketId: String,
    itemId: String,
    allTiers: Boolean,
    preserved: Int,
    onComplete: (success: Boolean) -> Unit,
) {
    // The item is read from the temp basket before the removal call so its details are at hand for
    // tracking; with no basket or no matching id, item is null and tracking is skipped.
    val basket = (orderingRepository() as OrderingProvider).tempBasket.value
    val item = basket?.items?.find { it.id == itemId }

    val result = (orderingRepository() as OrderingProvider).removeCart(basketId, itemId, allTiers, preserved)

    when(result) {
        is Success -> {
            refreshBasket()
            loadingState.update { NotLoading }

            if (item != null) {
                trackCartEvent(
                    "cart_remove",
                    "Remove",
                    item.productId,
                    item.productName,
                    item.price,
                    item.salePrice,
                    if (item.isOnSale()) "y" else "n",
                    if (item.isGift) "y" else "n",
                    item.brand,
                    item.category,
                )
            }

            onComplete(true)
        }
        is Failure -> {
            /* Item removal failed */
            com.squareup.picasso.r_2.t(result.error as ApiError, "Failed to remove Basket", null, 10, logger)
            loadingState.update { NotLoading }

            onComplete(false)
        }
    }
}
