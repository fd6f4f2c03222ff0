package paypal.checkout

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.constructor.PayPalCheckoutViewModel

/**
 * Adapter for the checkout PayPal confirmation page. A [CheckoutSuccess] is completed
 * against the confirmation intent; any other result is passed on as it is.
 */
class ConfirmationLauncher(private val receiver: PayPalCheckoutViewModel) {
    /**
     * Only a success needs the intent checked; failures and other results are re-emitted unchanged
     * as a one-element flow.
     */
    suspend operator fun invoke(resolvedResult: CheckoutResult, confirmationIntent: Intent): Flow<CheckoutResult> {

        return when (resolvedResult) {
            is CheckoutSuccess -> flow {
                // Runs lazily, once per collection of the returned flow.
                CheckoutResultContinuation(receiver, resolvedResult, confirmationIntent).invoke(this)
            }

            else -> flowOf(resolvedResult)
        }
    }
}
