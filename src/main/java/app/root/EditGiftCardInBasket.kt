/*
 * Root configuration carrying the gift card details to be edited.
 */
package app.root

import app.basket.model.GiftCardDetails

data class EditGiftCardInBasket(
    val giftCard: GiftCardDetails
) : RootConfig
