/*
 * Holds card details for a web message; isSaveCard defaults to false and is the only field
 * CreditCardPayloadSerializer treats as optional.
 */
package app.webmessage

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardPayloadSerializer::class)
data class CreditCardPayload(
    @JvmField val cardNumber: String,
    @JvmField val cvv: String,
    @JvmField val expirationMonth: Int,
    @JvmField val expirationYear: Int,
    @JvmField val cardHolderName: String,
    @JvmField val isSaveCard: Boolean = false,
    @JvmField val cardType: String,
){
    companion object
}
