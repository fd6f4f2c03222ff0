package paypal.checkout

import paypal.PayPalPageContext

/** Successful checkout start holding the page context and the confirmation token. */
data class CheckoutSuccess(
    val pageContext: PayPalPageContext?,
    val token: String,
) : CheckoutResult {
    /**
     * Written out by hand so the printed form reads "Success" rather than the class name.
     */
    override fun toString(): String = "Success(pageContext=$pageContext, token=$token)"
}
