package app.basket.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Request body for adding a virtual gift card product to the basket.
 * quantity must be present when decoding; giftMessage is optional.
 * */
@Serializable
data class VirtualGiftCardProductRequest(
    val giftCardRecipient: String,
    val giftCardSender: String,
    val productId: String,
    val giftCardAmount: Float,
    @Required val quantity: Int = 1,
    val giftMessage: String? = null,
    val giftCardRecipientEmail: String,
) {
    /**
     * Empty companion gives callers a place to hang extension factories or sample builders; it
     * adds no serialized fields.
     */
    companion object
}
