/*
 * Defines the credit card payment instrument and a constructor the serializer calls with a mask of
 * which of its seven fields were decoded.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentInstrumentCreditCardSerializer::class)
data class PaymentInstrumentCreditCard(
    val cardType: String,
    val creditCardToken: String,
    val maskedNumber: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val holder: String,
    val issueNumber: String?
) {
    // Used by the serializer; reports missing fields when not all seven were decoded.
    constructor(
        seenMask: Int,
        cardType: String?,
        creditCardToken: String?,
        maskedNumber: String?,
        expirationMonth: Int,
        expirationYear: Int,
        holder: String?,
        issueNumber: String?
    ) : this(
        kotlin.run {
            // 0x7f is the seven low bits, one per field; input without holder gives 127 - 32 = 95,
            // so this throws.
            if (127 != (seenMask and 0x7f)) {
                throwMissingFieldException(seenMask, 127, PaymentInstrumentCreditCardSerializer.descriptor)
            }
            // Only reached when every bit is set, so the non-null assertions on the decoded
            // strings hold.
            cardType!!
        },
        creditCardToken!!,
        maskedNumber!!,
        expirationMonth,
        expirationYear,
        holder!!,
        issueNumber
    )
}
