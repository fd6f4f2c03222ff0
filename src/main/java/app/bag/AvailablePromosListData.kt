/*
 * Holds the available promos and an optional promo code, null by default.
 */
package app.bag

data class AvailablePromosListData(val availablePromos: List<CouponInfo>, val promoCode: String? = null)
