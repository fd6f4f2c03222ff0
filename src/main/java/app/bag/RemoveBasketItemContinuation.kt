/*
 * Removes one item from a basket through the checkout repository and reports the outcome to
 * onComplete. Loading is cleared in both branches before the callback, and only the success branch
 * refreshes the basket first.
 */
package app.bag

import kotlinx.coroutines.flow.update
import api.model.ApiError
import app.checkout4.CheckoutRepository as OrderingProvider
import app.store.ApiResult.Failure
import app.store.ApiResult.Success

suspend fun CartComponent.removeBasketItemContinuation(
    basketId: String,
    itemId: String,
    onComplete: (success: Boolean) -> Unit,
) {
    val result = (orderingRepository() as OrderingProvider).removeBasketItem(basketId, itemId)

    when(result) {
        is Success -> {
            /* Item was successfully removed */
            refreshBasket()
            loadingState.update { NotLoading }

            // The callback runs only after the refreshBasket call has returned.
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
