package app.bag

import wallet.model.PromoDisplayItem

/** An offer the bag shows for the member to apply: the wallet's promo item. */
typealias CartItemUi = PromoDisplayItem

/** A coupon applied to the basket as the bag shows it: the wallet's promo item. */
typealias AppliedCoupon = PromoDisplayItem
