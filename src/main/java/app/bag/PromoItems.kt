package app.bag

import wallet.model.PromoDisplayItem

/** An offer the bag shows for the member to apply: the wallet's promo item. */
typealias CartItemUi = PromoDisplayItem

/** A coupon applied to the basket as the bag shows it: the wallet's promo item. */
typealias AppliedCoupon = PromoDisplayItem

/** An offer or coupon as the bag's coupon jobs list it: the wallet's promo item. */
typealias CouponInfo = PromoDisplayItem

/** The rewards' figures for the order: [orderRewardsStateInfo]. */
data class RewardsOrderState(val orderRewardsStateInfo: OrderRewardsStateInfo)

/** The order's total ([subtotal]) that a reward coupon was applied at. */
data class OrderRewardsStateInfo(val subtotal: String?)

/** The reward list with [promoCode], the reward coupon just applied. */
fun RewardListData.copy(promoCode: String?): RewardListData =
    RewardListData().also { it.rewardList = rewardList; it.promoCode = promoCode }
