package app.basket.model

/** How a basket is fulfilled; [value] is the server's word for it. */
enum class FulfillmentType(val value: String) {
    SHIP_TO_HOME("shipToHome"),
    BUY_ONLINE_PICKUP_IN_STORE("bopis"),
    MIXED("mixed"),
    UNKNOWN("unknown"),
}
