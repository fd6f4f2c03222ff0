package app.components

/** The kind of a large card of a content page. */
enum class CardType {
    PROMO,
    THEMATIC,
    MULTI_PRICE_PROMO,
}
