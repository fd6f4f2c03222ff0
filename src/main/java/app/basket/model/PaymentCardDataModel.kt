/*
 * Holds card details with a typed card kind; expiry is carried as a stored flag, not computed from
 * the month and year.
 */
package app.basket.model

data class PaymentCardDataModel(
    val creditCardExpired: Boolean,
    val cardType: PaymentCardType,
    val creditCardToken: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val holder: String,
    val maskedNumber: String,
    val numberLastDigits: String
)
