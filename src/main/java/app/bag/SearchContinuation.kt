/*
 * Calls applyCoupon with the given arguments and, whether it succeeds or fails, refreshes the cart
 * and returns to the idle state. It then calls back with true on success and false on failure.
 */
package app.bag

import api.model.ApiError
import app.checkout4.CheckoutRepository
import app.store.Left
import app.store.Right

internal suspend fun CartComponent.search(
    query: String,
    page: Int,
    flag: Boolean,
    limit: Int,
    sort: String,
    callback: (Boolean) -> Unit,
) {
    val store = getCartStore() as CheckoutRepository
    val result = store.applyCoupon(query, page, flag, limit, sort)
    when (result) {
        is Right -> {
            refreshCart()
            meltaToFlow.value = IdleState.instance
            callback(true)
        }
        is Left -> {
            val error = result.value as ApiError
            refreshCart()
            meltaToFlow.value = IdleState.instance
            callback(false)
        }
    }
}
