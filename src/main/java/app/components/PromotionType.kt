package app.components

/** A promotion's layout, from the CMS type ("standard", "large-percent-off", "large-price-point"). */
enum class PromotionType {
    STANDARD,
    LARGE_PERCENT_OFF,
    LARGE_PRICE_POINT,
    UNKNOWN,
}
