package app.cards

/** The kind of a home card. */
enum class CardType {
    OFFER,
}
