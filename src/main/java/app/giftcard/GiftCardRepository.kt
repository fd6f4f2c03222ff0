package app.giftcard

/** The member's gift cards, as the root holds it. */
interface GiftCardRepository
