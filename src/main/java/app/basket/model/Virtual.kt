/*
 * A virtual gift card item: the same fields as a physical one plus the recipient email.
 */
package app.basket.model

import android.support.v4.media.session.GiftCardItem

data class Virtual(
    val productId: String,
    val giftCardRecipient: String,
    val giftCardSender: String,
    val giftCardAmount: Float,
    val giftMessage: String?,
    val giftCardRecipientEmail: String,
) : GiftCardItem()
