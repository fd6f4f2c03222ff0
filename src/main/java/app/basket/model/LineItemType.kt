package app.basket.model

/** Kind of fee line on a shipment. */
enum class LineItemType {
    TAX_DELIVERY_FEE,
    BAG_FEE,
}
