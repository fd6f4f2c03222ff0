package app.components

/** The corner of a card's image or video that its badge sits in. */
enum class BadgePlacement {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
