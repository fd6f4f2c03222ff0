/*
 * Refreshes the cart's coupon and promotion lists. It first reloads offers and rewards from the
 * cart processor and feeds the rewards into the coupon state, then fetches the basket. If that
 * fetch fails, it only returns to the idle state. Otherwise it publishes the basket's coupons, the
 * offers not yet applied as coupons, and the applied coupons with their promotion callouts, and it
 * sets the idle state last.
 */
package app.bag

import api.model.ApiError
import app.basket.model.Basket
import app.basket.model.CouponItem
import app.basket.model.CouponType
import app.checkout4.CheckoutRepository
import app.compose.UnaryDispatchFunction
import app.pricing.PriceAdjustmentLookup
import app.store.Left
import app.store.Right
import app.support.updateState
import wallet.model.SmallOffer

internal suspend fun CartComponent.refreshCartContents() {
    val couponsFlow = couponFlow
    couponsFlow.updateState(UnaryDispatchFunction(24))
    getCartProcessor().refreshOffersAndRewards()
    val offersAndRewards = getCartProcessor().getOffersAndRewards()
    if (offersAndRewards != null) {
        val rewards = offersAndRewards.rewards
        if (rewards != null) {
            couponsFlow.updateState(ItemsLambda(this, rewards, 3))
        }
    }
    resumePauseFlow.updateState(ListSizeProvider(this, 3))
    val basketResult = (getCartStore() as CheckoutRepository).fetchCurrentBasket()
    // On failure, the banner, offer and applied-promo flows keep their previous values.
    val basket: Any? = when (basketResult) {
        is Right -> basketResult.value
        is Left -> {
            val err = basketResult.value as ApiError
            meltaToFlow.value = IdleState.instance
            return
        }
    }
    // The basket the store holds: a fetch answered after a later change (a promo code applied) shows that change.
    val b = (getCartStore() as CheckoutRepository).basket.value ?: basket as Basket?
    var couponItems: List<CouponItem> = emptyList()
    if (b != null) {
        couponItems = b.couponItems
    }
    bannerFlow.value = CouponListData(couponItems)
    val offersList = ArrayList<SmallOffer>()
    // Offers are read again after the refresh, and entries that are not SmallOffer are dropped.
    val offers = getCartProcessor().getOffersAndRewards()?.offers
    if (offers != null) {
        for (item in offers) {
            if (item is SmallOffer) {
                offersList.add(item)
            }
        }
    }
    // Only DEFAULT and OFFER coupons count as applied, both here and when the applied list is
    // built below.
    val existingCodes = ArrayList<String>()
    for (couponItem in couponItems) {
        val type = couponItem.type
        if (type == CouponType.DEFAULT || type == CouponType.OFFER) {
            existingCodes.add(couponItem.code)
        }
    }
    val newPromos = ArrayList<SmallOffer>()
    for (offer in offersList) {
        val onlineCode = offer.details.onlineOfferCode
        // An offer is matched by its online code, falling back to the bar code only when that is
        // null. For example, an offer with online code SAVE10 is hidden once a coupon with code
        // SAVE10 is applied.
        val code = if (onlineCode != null) onlineCode else offer.details.barCode
        if (!existingCodes.contains(code)) {
            newPromos.add(offer)
        }
    }
    val promoUiList = ArrayList<CartItemUi>()
    for (offer in newPromos) {
        promoUiList.add(CartComponent.toCartItemUi(offer))
    }
    offerFlow.value = AvailablePromosListData(promoUiList)
    val appliedCoupons = ArrayList<AppliedCoupon>()
    for (couponItem in couponItems) {
        if (couponItem.type == CouponType.DEFAULT || couponItem.type == CouponType.OFFER) {
            var calloutMessage: String? = null
            var promotionId: String? = null
            if (b != null) {
                val adjustment = PriceAdjustmentLookup.find(
                    couponItem.code,
                    b.orderPriceAdjustments,
                    b.basketItems
                )
                // Without a basket or a matching adjustment, the callout and the promotion id stay
                // null.
                if (adjustment != null) {
                    calloutMessage = adjustment.calloutMessage
                    promotionId = adjustment.promotionDetails
                }
            }
            val couponItemUi = buildCouponItem(couponItem, calloutMessage, promotionId)
            appliedCoupons.add(couponItemUi)
        }
    }
    progressFlow.value = AppliedPromoListData(appliedCoupons)
    meltaToFlow.value = IdleState.instance
}
