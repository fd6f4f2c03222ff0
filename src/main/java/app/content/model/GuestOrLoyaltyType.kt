package app.content.model

/** Who sees a content module: guests, loyalty members, or both. */
enum class GuestOrLoyaltyType { Guest, Loyalty, Both }
