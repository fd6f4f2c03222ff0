/*
 * Adds one unit of a product to the shopper's basket as a suspend job. It fetches the basket
 * through the payments component and adds the item only when the fetch succeeds with a non-null
 * basket. A failed fetch becomes an exception.
 */
package app.featureflags

import api.model.ApiError
import app.basket.model.Basket
import app.checkout4.BasketSheetLambda
import app.session3.AuthSessionStore
import app.store.Left
import app.store.Right
import app.store.UserSelectedStoreDetail
import app.ui.root.HttpStatusException

class AddToBasketJob(private val owner: SiteComponent, private val productId: String) {

    suspend fun run() {
        val mapper: UserSelectedStoreDetail? = (owner.authStateLazy.value as AuthSessionStore).userStoreSelection
        // The shopper's basket is found or made whatever the store selection; the item is added for shipping.
        val mapper1 = (owner.paymentsLazy.value as BasketSheetLambda).fetchBasket()
        // fetchBasket returns an either-style result: Right carries the basket, Left carries an
        // ApiError. A Right holding null skips the add without any message.
        if (mapper1 is Right) {
            val basket = mapper1.value as Basket?
            if (basket != null) {
                (owner.paymentsLazy.value as BasketSheetLambda).addItemToBasket(productId, 1, null)
                println("item $productId successfully added to basket")
            }
        } else if (mapper1 is Left) {
            val error = mapper1.value as ApiError?
            throw IllegalStateException("Failed to create basket: $error")
        } else {
            // The result was neither Right nor Left, so the job fails with an HTTP status
            // exception.
            throw HttpStatusException(20)
        }
    }
}
