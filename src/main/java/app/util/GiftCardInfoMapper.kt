package app.util

import app.checkout.GiftCardInfo
import app.checkout.VideoItem

/** A catalogue product's gift card kind: none for a product that is no gift card, else electronic when it is virtual. */
object GiftCardInfoMapper {
    fun toGiftCardInfo(isGiftCard: Boolean?, isVirtualGiftCard: Boolean?): GiftCardInfo? =
        if (isGiftCard == true) GiftCardInfo(if (isVirtualGiftCard == true) VideoItem.ELECTRONIC else VideoItem.PHYSICAL) else null
}
