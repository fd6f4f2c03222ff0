package basket.response

import kotlinx.serialization.Serializable

/**
 * A coupon code on the basket as the server sends it; BasketMapperKt.parseOffer maps it to the app's
 * CouponItem (an absent status counts as applied, an absent type as the default one, an absent valid as true).
 */
@Serializable
data class CouponItem(
    val code: String? = null,
    val id: String? = null,
    val pendingCoupons: List<String?>? = null,
    val statusCode: String? = null,
    val type: String? = null,
    val valid: Boolean? = null,
)
