/*
 * Describes one gift card line: its amount, sender, recipient, message, validation error, and the
 * product and item it belongs to.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable
data class GiftCardDetails(
    val faceValueAmount: Float,
    val recipient: String,
    val recipientEmail: String?,
    val sender: String,
    val isVirtualGiftCard: Boolean,
    val giftMessage: String,
    val validationError: GiftCardDetailsError?,
    val productId: String,
    val itemId: String,
) {
    /**
     * Virtual cards show the recipient email, which may be null; physical cards show the recipient
     * name.
     */
    val displayRecipient = if (isVirtualGiftCard) recipientEmail else recipient
}
