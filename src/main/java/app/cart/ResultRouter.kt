/*
 * Waits for the first value from the PayPal view model's result flow, then sets resultState to
 * FocusedState before branching. A success calls owner.onCheckoutSuccess, and a failure stores a
 * PayPalErrorState. A cancellation changes nothing further.
 */
package app.cart

import app.constructor.PayPalCheckoutViewModel
import app.ui.root.HttpStatusException
import app.util.StateFlows
import paypal.checkout.CheckoutCancelled
import paypal.checkout.CheckoutFailure
import paypal.checkout.CheckoutSuccess

/** Awaits one checkout result and routes it to the page state. */
class ResultRouter(
    private val owner: DeliveryOptionsComponent,
    private val fallbackName: String,
) {
    suspend operator fun invoke() {
        val vm = owner.checkoutDelegate.value as PayPalCheckoutViewModel
        val outcome = StateFlows.awaitFirst(vm.resultFlow)
        owner.resultState.value = FocusedState
        if (outcome is CheckoutSuccess) {
            owner.onCheckoutSuccess()
        } else if (outcome is CheckoutFailure) {
            // A failure that carries no message shows fallbackName instead.
            val message = outcome.message ?: fallbackName
            owner.errorState.value = PayPalErrorState(message)
        } else if (outcome !is CheckoutCancelled) {
            throw HttpStatusException(20)
        }
    }
}
