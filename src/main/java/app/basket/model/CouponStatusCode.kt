package app.basket.model

/** A basket coupon's status, by the basket service's `status_code` text; an unknown text maps to [APPLIED]. */
enum class CouponStatusCode(val value: String) {
    APPLIED("applied"),
}
