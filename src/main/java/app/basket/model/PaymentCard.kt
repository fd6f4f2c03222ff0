/*
 * Holds plain card details with no serialization annotations; only the issue number is nullable.
 */
package app.basket.model

data class PaymentCard(
    val cardType: String,
    val creditCardToken: String,
    val numberLastDigits: String,
    val maskedNumber: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val holder: String,
    val issueNumber: String?
)
