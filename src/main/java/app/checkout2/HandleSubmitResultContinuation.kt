package app.checkout2

import app.cart.PayPalErrorState
import kotlinx.coroutines.flow.first
import paypal.checkout.CheckoutCancel
import paypal.checkout.CheckoutFailure
import paypal.checkout.CheckoutSuccess
import paypal.checkout.PayPalCheckoutResult

/**
 * Handles the result of a PayPal checkout submission.
 */
private suspend fun CheckoutRootComponent.handleSubmitResult(errorMessage: String) {
    // Suspends until the holder's flow emits its first result; the cast throws ClassCastException
    // if that emission is not a PayPalCheckoutResult.
    val paypalResult = payPalHolder.value.result.first() as PayPalCheckoutResult
    // Pending is set before branching, so it holds on every branch.
    checkoutResult.value = CheckoutResultPending

    when (paypalResult) {
        is CheckoutSuccess -> {
            onSuccess()
        }
        is CheckoutFailure -> {
            // Falls back to the caller's message when the failure has none.
            val message = paypalResult.message ?: errorMessage
            payPalErrorState.value = PayPalErrorState(message)
        }
        is CheckoutCancel -> {
            // Handle cancellation - no action needed
        }
    }
}
