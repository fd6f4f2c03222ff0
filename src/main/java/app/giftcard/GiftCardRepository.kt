package app.giftcard

import api.model.ApiError

/** The member's gift cards, as the root holds it. */
interface GiftCardRepository {
    /** Adds the card with [cardNumber] and [pin] to the member's wallet: (true, null), or false and the service's error. */
    suspend fun loadGiftCard(cardNumber: String, pin: String): Pair<Boolean, ApiError?>
}
