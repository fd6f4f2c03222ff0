/*
 * Plain data class carrying a new card's holder, expiry, token, type and save flag.
 */
package app.basket.model

data class CreditCardToAdd(
    val holder: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val cardNumberToken: String,
    val encryptedCvv: String,
    val cardType: String,
    val shouldSaveToAccount: Boolean,
)
