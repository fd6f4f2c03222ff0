package app.bag

import api.model.ApiError
import app.basket.model.CouponItem
import app.basket.model.CouponType
import app.flow3.ObservableValue
import app.pricing.PriceAdjustmentFactory
import app.state.updateState
import app.store.Left
import app.store.Right
import com.squareup.picasso.r_2

/**
 * Applies a coupon to the basket and reports through onResult(success, message, appliedCode); the
 * code is null on failure and the message is empty on success.
 */
suspend fun applyCouponContinuation(owner: CartComponent, basketId: String, couponCode: String, onResult: (Boolean, String, String?) -> Unit) {
    var message: String = ""
    val result = owner.cartStore.applyCoupon(basketId, couponCode)
    when (result) {
        is Right -> {
            val promoCoupon = result.value
            // A successful call with no coupon payload skips every list and state update but still
            // resets the apply state and reports success.
            if (promoCoupon != null) {
                val response = promoCoupon.couponItems
                val bannerFlowValue = owner.bannerFlow
                // Compare-and-set: retry when the value changed meanwhile, dispatch only if no dispatch is running.
                while (true) {
                    val currentValue = bannerFlowValue.value
                    // The value is rebuilt on every retry, so a lost race never publishes a value
                    // that was built against stale state.
                    val newValue = CouponListData(response)
                    val shouldDispatch = synchronized(bannerFlowValue.lock) {
                        // Returning null makes the elvis below hit continue, so the loop re-reads
                        // the value and tries again.
                        if (bannerFlowValue.value !== currentValue) return@synchronized null
                        bannerFlowValue.value = newValue
                        if (bannerFlowValue.dispatching) false
                        else {
                            bannerFlowValue.dispatching = true
                            true
                        }
                    } ?: continue
                    // Dispatch runs outside the lock, so subscribers that write back to this value
                    // cannot deadlock on it.
                    if (shouldDispatch) ObservableValue.dispatchToSubscribers(bannerFlowValue)
                    break
                }

                val appliedPromos: MutableList<CouponInfo> = mutableListOf()
                // Only DEFAULT and OFFER coupons become applied promos; REWARD and any other types
                // are left out of this list.
                val defaultCoupons = response.filter { couponItem: CouponItem ->
                            couponItem.type == CouponType.DEFAULT || couponItem.type == CouponType.OFFER
                        }

                for (i: CouponItem in defaultCoupons) {
                    val priceAdjustments = promoCoupon.orderPriceAdjustments
                    val basketItems = promoCoupon.basketItems ?: emptyList()
                    // The full order adjustments and basket items are passed for each coupon, and
                    // the factory selects by code; a null result leaves callout and details null.
                    val couponItemInfo = PriceAdjustmentFactory.create(i.code, priceAdjustments, basketItems)
                    appliedPromos.add(owner.buildCouponItem(i, couponItemInfo?.calloutMessage, couponItemInfo?.promotionDetails))
                }
                val progressFlowValue = owner.progressFlow
                while (true) {
                    val currentValue = progressFlowValue.value
                    val newValue = AppliedPromoListData(appliedPromos)
                    val shouldDispatch = synchronized(progressFlowValue.lock) {
                        if (progressFlowValue.value !== currentValue) return@synchronized null
                        progressFlowValue.value = newValue
                        if (progressFlowValue.dispatching) false
                        else {
                            progressFlowValue.dispatching = true
                            true
                        }
                    } ?: continue
                    if (shouldDispatch) ObservableValue.dispatchToSubscribers(progressFlowValue)
                    break
                }

                // The code comparison is exact and case-sensitive, so a code returned in different
                // case matches nothing and no promo-code state is updated.
                val couponItemCoupon = response.find { i: CouponItem ->
                    i.code.equals(couponCode)
                }

                if (couponItemCoupon?.type == CouponType.DEFAULT || couponItemCoupon?.type == CouponType.OFFER) {
                    updateState(owner.offerFlow) {
                        it.copy(promoCode = couponCode)
                    }
                }

                if (couponItemCoupon?.type == CouponType.REWARD) {
                    updateState(owner.couponFlow) {
                        it.copy(promoCode = couponCode)
                    }
                    updateState(owner.resumePauseFlow) {
                        // Reward coupons copy the owner's current final total into the rewards
                        // subtotal as it is at this moment.
                        it.copy(orderRewardsStateInfo = it.orderRewardsStateInfo.copy(subtotal = owner.finalTotal))
                    }
                }
            }

            // Both branches reset the apply state to idle before calling back, so callers never
            // see an in-progress state after onResult runs.
            var value = owner.meltaToFlow
            while (true) {
                val currentValue = value.value
                val newValue = ApplyCouponIdle
                val shouldDispatch = synchronized(value.lock) {
                    if (value.value !== currentValue) return@synchronized null
                    value.value = newValue
                    if (value.dispatching) false
                    else {
                        value.dispatching = true
                        true
                    }
                } ?: continue
                if (shouldDispatch) ObservableValue.dispatchToSubscribers(value)
                break
            }
            onResult(true, "", couponCode)
        }
        is Left -> {
            // Any Left value that is not an ApiError throws ClassCastException here.
            val value = result.value as ApiError
            val logger = owner.cartStateStore.value
            r_2.t(value, "Failed to apply coupon from Basket", null, 10, logger)
            // A null message becomes the literal text "null" through toString.
            message = value.message.toString()

            val newStateParam = ApplyCouponIdle

            var value2 = owner.meltaToFlow
            while (true) {
                val currentValue = value2.value
                val newValue = newStateParam
                val shouldDispatch = synchronized(value2.lock) {
                    if (value2.value !== currentValue) return@synchronized null
                    value2.value = newValue
                    if (value2.dispatching) false
                    else {
                        value2.dispatching = true
                        true
                    }
                } ?: continue
                if (shouldDispatch) ObservableValue.dispatchToSubscribers(value2)
                break
            }
            onResult(false, message, null)
        }
    }
}
