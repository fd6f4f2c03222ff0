package app.basket.model

import app.basket.request.PhysicalGiftCardRequest
import app.basket.request.VirtualGiftCardProductRequest

/** An electronic gift card for the basket, as the gift card form fills it: the basket's virtual gift card request. */
fun VirtualItem(uniqueId: String, amount: Float, to: String, from: String, email: String, message: String) =
    VirtualGiftCardProductRequest(
        giftCardRecipient = to,
        giftCardSender = from,
        productId = uniqueId,
        giftCardAmount = amount,
        giftMessage = message,
        giftCardRecipientEmail = email,
    )

/** A physical gift card for the basket, as the gift card form fills it: the basket's physical gift card request. */
fun PhysicalItem(uniqueId: String, amount: Float, to: String, from: String, message: String) =
    PhysicalGiftCardRequest(giftCardAmount = amount, giftCardRecipient = to, giftCardSender = from, productId = uniqueId, giftMessage = message)
