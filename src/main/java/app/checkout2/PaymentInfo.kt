/*
 * Card payment details held as five required strings, encoded and decoded by
 * PaymentInfoSerializer.
 */
package app.checkout2

import kotlinx.serialization.Serializable

@Serializable(PaymentInfoSerializer::class)
public data class PaymentInfo(
    public val cardNumber: String,
    public val cardholderName: String,
    public val expirationMonth: String,
    public val expirationYear: String,
    public val securityCode: String,
) {
    public companion object
}
