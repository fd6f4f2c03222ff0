/*
 * Pairs a card payload with a type string, serialized by CreditCardInfoResponseSerializer.
 */
package app.webmessage

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardInfoResponseSerializer::class)
data class CreditCardInfoResponse(
    @JvmField val payload: CreditCardPayload,
    val type: String,
){
    companion object
}
