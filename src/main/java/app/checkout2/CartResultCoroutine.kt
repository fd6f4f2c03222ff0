package app.checkout2

import app.store.Left
import app.store.Right

internal suspend fun CheckoutComponent.assignBasketCustomer(cartId: String, cartToken: String) {
    /**
     * Assigns customer information to a basket and updates the cart state
     *
     * @param cartId The basket cart ID
     * @param cartToken The basket cart token
     */
    when (val result = basketProvider().assignBasketCustomer(cartId, cartToken)) {
        is Right -> {
            val basketCustomer = result.value
            val s = cartState.getValue()
            // The customer is merged only into a loaded cart; in any other state the result is
            // dropped.
            if (s is InitialLoadSucceeded2) {
                cartState.updateState { s.copy(basketCustomer = basketCustomer) }
            }
        }
        is Left -> {
            val apiError = result.value
            // A failure replaces the whole cart state, discarding any cart that had already
            // loaded.
            cartState.setValue(InitialLoadFailed2(apiError))
        }
    }
}
