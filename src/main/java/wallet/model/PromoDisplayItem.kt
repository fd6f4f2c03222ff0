/*
 * Promotion entry for display, holding identifiers, texts, apply state, coupon type, status and
 * optional bullet details. Its serializer treats the properties with defaults as optional elements
 * and defaults statusCode to APPLIED.
 */
package wallet.model

import app.basket.model.CouponStatusCode
import app.basket.model.CouponType
import kotlinx.serialization.Serializable

@Serializable(with = PromoDisplayItemSerializer::class)
public data class PromoDisplayItem(
    val id: String,
    val title: String,
    val subTitle: String?,
    val applyCode: String,
    val isApplied: Boolean,
    val imageUrl: String? = null,
    val couponItemId: String? = null,
    val code: String? = null,
    val canApply: Boolean = true,
    val type: CouponType,
    val isAccelerator: Boolean = false,
    val isActive: Boolean = false,
    val description: String,
    val bullet: PromoBulletDetails?,
    val statusCode: CouponStatusCode = CouponStatusCode.APPLIED
)
