package paypal.checkout

import android.content.Intent
import app.constructor.PayPalCheckoutViewModel

/**
 * Suspend function to start a checkout flow within a `PayPalCheckoutViewModel`.
 * Emits the confirmation intent unless a checkout is already started.
 */
class CheckoutStartContinuation(
    private val session: PayPalCheckoutViewModel,
    private val intent: Intent,
) {
    suspend operator fun invoke() {
        // Guards against emitting the confirmation intent twice; FetchResultContinuation resets
        // the flag before each fetch.
        if (session.started) return

        // Set before the suspending emit so a second caller arriving during it returns early.
        session.started = true
        session.results.emit(intent)
    }
}
