package app.webmessage

import kotlinx.serialization.Serializable

/**
 * Every field except isSaveCard must be present when decoded.
 */
@Serializable(with = CreditCardPayloadSerializer::class)
data class CreditCardPayload(
    val cardNumber: String,
    val cvv: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val cardHolderName: String,
    val isSaveCard: Boolean = false,
    val cardType: String,
){
    companion object
}
