/*
 * Assigns the basket to a customer with the two ids and pushes the outcome into the cart state. A
 * returned basket replaces the state's basket and clears loading, a null basket changes nothing,
 * and any failure dispatches 20.
 */
package app.bag

import api.model.ApiError
import app.basket.model.Basket
import app.checkout4.CheckoutRepository
import app.compose.UnaryDispatchFunction
import app.store.Left
import app.store.Right

internal suspend fun CartComponent.loadItem(firstId: String, secondId: String) {
    val store = getCartStore() as CheckoutRepository
    val result = store.assignBasketCustomer(firstId, secondId)
    val flow = cartStateFlow
    when (result) {
        is Right -> {
            val basket = result.value as Basket?
            if (basket != null) {
                flow.updateState(ItemMapper(basket, 0))
            }
        }
        is Left -> {
            val error = result.value as ApiError
            flow.updateState(UnaryDispatchFunction(20))
        }
    }
}
