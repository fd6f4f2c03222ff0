package basket.response

import kotlinx.serialization.Serializable

/**
 * basketId is required and non-null. The three lists are optional, and a missing list key gives
 * null, not an empty list.
 */
@Serializable(with = ApplyPromoCouponResponseSerializer::class)
data class ApplyPromoCouponResponse internal constructor(
    val basketId: String,
    val couponItems: List<CouponItem>?,
    val orderPriceAdjustments: List<PriceAdjustment>?,
    val productItems: List<ProductItem>?
) {
    /** Builds from decoded values; bit i of [seen] is set when element i was present, otherwise it stays null. */
    internal constructor(
        seen: Int,
        basketId: String,
        couponItems: List<CouponItem>?,
        orderPriceAdjustments: List<PriceAdjustment>?,
        productItems: List<ProductItem>?
    ) : this(
        basketId,
        if ((seen and 0x2) == 0) null else couponItems,
        if ((seen and 0x4) == 0) null else orderPriceAdjustments,
        if ((seen and 0x8) == 0) null else productItems
    )
}
