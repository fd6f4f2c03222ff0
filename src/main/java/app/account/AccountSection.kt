package app.account

/** A section of the member's wallet that a deep link opens. */
enum class AccountSection { OFFERS, REWARDS, GIFT_CARDS }
