package app.basket.model

/** A basket coupon's kind, by the basket service's `type` text; an unknown text maps to [DEFAULT]. */
enum class CouponType(val value: String) {
    DEFAULT("default"),
    OFFER("offer"),
    REWARD("reward"),
}
