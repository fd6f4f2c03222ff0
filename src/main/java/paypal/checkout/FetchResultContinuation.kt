/*
 * Fetches the checkout token for a page context and hands it to the view model's browser switch.
 * The started flag is cleared first, so CheckoutStartContinuation can emit again. A fetch that
 * fails, or that returns no response or no token, is reported as a CheckoutFailure on
 * session.requests.
 */
package paypal.checkout

import browser.BrowserRequest
import app.paypal.PaypalPaymentResponse
import paypal.PayPalPageContext
import app.store.Left
import app.store.Right
import app.constructor.PayPalCheckoutViewModel

/**
 * Suspend function to fetch a checkout flow result within a `PayPalCheckoutViewModel`.
 * A fetched token starts the browser switch; anything else is reported as a failure.
 */
class FetchResultContinuation(
    private val session: PayPalCheckoutViewModel,
    private val pageContext: PayPalPageContext,
    private val requestData: BrowserRequest,
    private val label: String,
) {
    suspend operator fun invoke() {
        // Cleared before the fetch, so the started guard does not block the next confirmation
        // intent.
        session.started = false
        val fetchResult = session.lazyService
            .value.fetch(pageContext)
        when (fetchResult) {
            is Left -> session.requests.emit(
                CheckoutFailure(message = null)
            )
            is Right -> {
                // The Right value may be null, so it is cast to a nullable PaypalPaymentResponse.
                val paypalResponse = fetchResult.value as PaypalPaymentResponse?
                val token = paypalResponse?.token

                // A missing response and a missing token both give the same message-less failure.
                if (paypalResponse == null || token == null) {
                    session.requests.emit(
                        CheckoutFailure(message = null)
                    )
                    return
                }

                // Runs only when a non-null token was fetched; that token is passed together with
                // the request data and the label.
                session.runBrowserSwitch(
                    requestData,
                    pageContext,
                    label,
                    token,
                )
            }
        }
    }
}
