/*
 * Serializable PayPal error whose optional detail defaults to null when missing from input.
 */
package app.paypal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.payPal.model.PaypalPaymentError")
data class PaypalPaymentError(
  val detail: String? = null
)
