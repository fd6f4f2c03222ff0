package app.bag

/** Why the bag shows an error. */
enum class BagErrorType {
    GENERAL,
    RELOAD_OR_QTY_UPDATE_FAILED,
    INVALID_BASKET,
    BASKET_NOT_FOUND,
}
