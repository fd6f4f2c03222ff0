package basket.response

import kotlinx.serialization.Serializable

/**
 * Model class for response of apply promo action
 * */
@Serializable
data class ApplyPromoCouponResponse(
    val basketId: String,
    val couponItems: List<CouponItem>? = null,
    val orderPriceAdjustments: List<PriceAdjustment>? = null,
    val productItems: List<ProductItem>? = null
)
