/*
 * Carries the promo coupon code, which ApplyPromoCouponRequestSerializer reads and writes.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable(with = ApplyPromoCouponRequestSerializer::class)
data class ApplyPromoCouponRequest(
    val code: String
)
