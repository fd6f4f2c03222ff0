/*
 * Turns a confirmation intent into one emitted CheckoutResult. The token of the pending
 * CheckoutSuccess is parsed as a return URL, and the intent's data URI is matched against it. The
 * match is then validated, and an analytics event is sent for a success or a failure. Finally the
 * result goes to the collector, with a success passing through the view model's resolveAuthToken
 * first.
 */
package paypal.checkout

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import app.constructor.PayPalCheckoutViewModel

/**
 * Suspend function to resolve the payment result from a confirmation intent
 * within a `PayPalCheckoutViewModel`. Attempts to match the intent data URI against
 * the pending request restored from the token:
 *
 * 1. No data or no match → [CheckoutNone].
 * 2. A match with request code 3, an order id and a `PayerID`
 *    query param → [CheckoutSuccess], resolved by the view model.
 * 3. A match with request code 3 but without metadata, order id or `PayerID` →
 *    [CheckoutFailure].
 * 4. A match with another request code → [CheckoutNone].
 */
class CheckoutResultContinuation(
    private val session: PayPalCheckoutViewModel,
    private val request: CheckoutResult,
    private val intent: Intent,
) {
    /**
     * Each call emits exactly one value, unless parsing the token throws before anything is
     * emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<CheckoutResult>) {
        // The request must be a CheckoutSuccess; ConfirmationLauncher only builds this class for
        // that case.
        val token = (request as CheckoutSuccess).token
        val checkoutSessionComponent = session.paypalHolder.value.components
        val authHandle = checkoutSessionComponent.autofill
        val sessionId = checkoutSessionComponent.sessionId
        val ppPreference = token

        val uri = intent.data
        val matchResult = if (uri != null) {
            // A token that cannot be parsed is rethrown as a RuntimeException, which ends the flow
            // with no emission.
            val returnUrl = try {
                returnurl.ReturnUrl.parse(ppPreference)
            } catch (e: switchresult.UriParseException) {
                throw RuntimeException(e)
            }
            val isSuccessHost =
                (uri.scheme != null && uri.scheme.equals(returnUrl.urlScheme, ignoreCase = true))
            val linkUri = returnUrl.linkUri
            // Because && binds tighter than ||, the link URI is checked only when the scheme check
            // fails, and it then needs an exact match on both scheme and host.
            val isFallbackMatch = isSuccessHost || linkUri != null &&
                    uri.scheme == linkUri.scheme &&
                    uri.host == linkUri.host

            if (isFallbackMatch) {
                switchresult.Matched(uri, returnUrl)
            } else {
                switchresult.NoMatch
            }
        } else {
            switchresult.NoMatch
        }

        val validationOutcome = when (matchResult) {
            is switchresult.Matched -> {
                // Only request code 3 is validated; a match with any other code becomes Unresolved
                // and later CheckoutNone.
                if (matchResult.requestCode == 3) {
                    val orderJson = matchResult.metadata
                    if (orderJson == null) {
                        webresult.Failure(weberrors.ReasonCodes.NO_ORDER)
                    } else {
                        val payerId = matchResult.uri.getQueryParameter("PayerID")
                        val orderId = orderJson.optString("order_id")

                        // Both values must be non-blank, so a query of PayerID= with an empty
                        // value gives a NO_PAYER failure.
                        if (orderId == null || orderId.isBlank() ||
                            payerId == null || payerId.isBlank()
                        ) {
                            webresult.Failure(weberrors.ReasonCodes.NO_PAYER)
                        } else {
                            webresult.Success()
                        }
                    }
                } else {
                    webresult.Unresolved
                }
            }

            switchresult.NoMatch -> webresult.Unresolved
            else -> throw NoWhenBranchMatchedException()
        }

        val succeeded = validationOutcome is webresult.Success
        val analyticsClient = authHandle.analyticsClient

        // An Unresolved outcome sends no analytics event.
        if (succeeded) {
            analyticsClient.sendEvent("paypal-web-payments:checkout:succeeded", sessionId, null)
        } else if (validationOutcome is webresult.Failure) {
            analyticsClient.sendEvent("paypal-web-payments:checkout:failed", sessionId, null)
        }

        // The success is built without a page context here; it is filled in from the pending
        // request further down.
        val resultValue: CheckoutResult = if (succeeded) {
            CheckoutSuccess(pageContext = null, token = token)
        } else {
            when (validationOutcome) {
                is webresult.Failure -> CheckoutFailure(message = null)
                else -> CheckoutNone
            }
        }

        // The page context is restored from the pending request before resolveAuthToken runs, and
        // the collector receives whatever that call returns.
        if (resultValue is CheckoutSuccess) {
            collector.emit(
                value = session.resolveAuthToken(
                    resultValue.copy(
                        pageContext = request.pageContext,
                        token = resultValue.token,
                    )
                )
            )
        } else {
            collector.emit(value = resultValue)
        }
    }
}
