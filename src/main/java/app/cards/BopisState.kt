package app.cards

/**
 * The stages of a buy-online-pick-up-in-store order, in the order the pickup status shows them; a
 * status names its current stage by the constant's name.
 */
enum class BopisState {
    RECEIVED,
    PREPARING,
    READY,
}
