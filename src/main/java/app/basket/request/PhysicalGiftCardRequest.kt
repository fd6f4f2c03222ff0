/*
 * Serializable body for ordering a physical gift card, with recipient, sender and amount under
 * custom c_ field names.
 */
package app.basket.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhysicalGiftCardRequest(
    @SerialName(value = "c_giftCardRecipient") val giftCardRecipient: String,
    @SerialName(value = "c_giftCardSender") val giftCardSender: String,
    val productId: String,
    @SerialName(value = "c_giftCardAmount") val giftCardAmount: Float,
    val quantity: Int,
    val giftMessage: String? = null,
) {
    /**
     * Secondary constructor takes the amount first and fixes quantity at 1. giftMessage must still
     * be passed, though it may be null.
     */
    constructor(
        giftCardAmount: Float,
        giftCardRecipient: String,
        giftCardSender: String,
        productId: String,
        giftMessage: String?,
    ) : this(
        giftCardRecipient,
        giftCardSender,
        productId,
        giftCardAmount,
        1,
        giftMessage,
    )
}
