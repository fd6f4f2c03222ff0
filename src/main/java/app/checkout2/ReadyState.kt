package app.checkout2

import app.basket.model.Basket
import app.ui.LoadStatus

/** What the checkout screen shows: its basket loading, the basket [Ready] to check out, or the load's failure ([LoadState]). */
sealed class ReadyState {
    object Loading : ReadyState()

    /** The basket to check out; [hasSavedAddresses] when the signed-in customer has addresses on file. */
    data class Ready(val data: CheckoutData, val status: LoadStatus, val hasSavedAddresses: Boolean) : ReadyState()
}

/** The basket that failed to load: the service's error, or the reason there is no basket ([InitialLoadFailed2] holds it as its own). */
open class LoadState(val failure: Any? = null) : ReadyState()

/** The checkout's basket, the order's error when placing it failed, and why it can't be shipped (its hazmat items). */
data class CheckoutData(val basket: Basket, val checkoutError: Any?, val shippingMessage: String? = null)
