/*
 * Groups a basket's id with its coupons, price adjustments and items.
 */
package app.checkout

import app.basket.model.CouponItem

data class PromoCoupon(
    val basketId: String,
    val couponItems: List<CouponItem?>,
    val orderPriceAdjustments: ArrayList<*>?,
    val basketItems: ArrayList<*>?
)
