package basket.response

import kotlinx.serialization.Serializable

/**
 * Application preferences.
 *
 * @property hideCouponField if true, hide the coupon input
 */
@Serializable
data class AppPrefs internal constructor(
    val hideCouponField: Boolean? = null,
)
