/*
 * A physical gift card item with product, recipient, sender, amount and optional message.
 */
package app.basket.model

import android.support.v4.media.session.GiftCardItem

data class Physical(
    val productId: String,
    val giftCardRecipient: String,
    val giftCardSender: String,
    val giftCardAmount: Float,
    val giftMessage: String?,
) : GiftCardItem()
