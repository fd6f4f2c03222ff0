package app.pricing

import app.basket.model.BasketItem
import app.basket.model.PriceAdjustment

/** Finds the basket's price adjustment that a coupon code brought. */
object PriceAdjustmentLookup {
    /** The order's adjustment for [code], else the first of the lines' adjustments for it; null if none has it. */
    fun find(code: String, orderAdjustments: List<PriceAdjustment>, basketItems: List<BasketItem>): PriceAdjustment? =
        orderAdjustments.firstOrNull { it.couponCode == code }
            ?: basketItems.asSequence().flatMap { it.priceAdjustments }.firstOrNull { it?.couponCode == code }
}
