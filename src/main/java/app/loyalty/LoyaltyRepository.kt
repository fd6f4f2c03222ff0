package app.loyalty

/** The member's loyalty data, as the root holds it. */
interface LoyaltyRepository
