/*
 * Holds the card type and text fields of a gift card form.
 */
package app.modal

import app.checkout.VideoItem

data class GiftCardFormDataModel(
    val cardType: VideoItem,
    val amount: String,
    val to: String,
    val from: String,
    val email: String,
    val message: String
)
