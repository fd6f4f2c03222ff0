/*
 * Runs the repository's basket merge and turns the outcome into a Boolean: Right yields true,
 * while Left passes its value and a failure message to r_2.t with scope, then yields false.
 */
package app.cart2

import app.checkout.network.CheckoutRepository
import reporting.ErrorReporter as ScopeReceiver
import app.session.SessionStore
import app.store.Left
import app.store.Right
import com.squareup.picasso.r_2

class CartMerger(
    sessionStore: SessionStore,
    val repository: CheckoutRepository,
    val scope: ScopeReceiver,
) {
    suspend fun mergeCart(): Boolean =
        when (val result = repository.mergeBaskets()) {
            is Right -> true

            is Left -> {
                r_2.t(result.value, "Cart merge failed", null, 10, scope)
                false
            }
        }
}
