package app.bag

import wallet.model.PromoDisplayItem as CouponInfo

/**
 * Wraps the available promos so the list can be published as a single state value.
 */
data class AvailablePromosListData(val availablePromos: List<CouponInfo>, val promoCode: String? = null)
