/*
 * Holds a PayPal response code and token, either of which may be null.
 */
package app.paypal

data class PaypalPayment(val responseCode: String?, val token: String?)
