/*
 * Applies a coupon code to a basket through the cart store, then updates the owner's flows and
 * reports the outcome to onResult. On success with a non-null payload, it publishes the returned
 * coupon list to bannerFlow and builds applied-promo entries for DEFAULT and OFFER coupons, each
 * with callout and details looked up from the order price adjustments. It then records the code on
 * the offer flow or the coupon flow, depending on the matched coupon's type. Both branches reset
 * meltaToFlow to IdleState before calling onResult: success passes (true, "", code) and failure
 * passes (false, error message, null).
 */
package app.bag

import api.model.ApiError
import app.basket.model.CouponItem
import app.basket.model.CouponType
import app.pricing.PriceAdjustmentLookup
import app.support.updateState
import app.store.Left
import app.store.Right
import com.arkivanov.decompose.value.update
import com.squareup.picasso.r_2

suspend fun applyCouponContinuation(owner: CartComponent, basketId: String, couponCode: String, onResult: (Boolean, String, String?) -> Unit) {
    var message: String = ""
    // Right carries the success payload, which may be null; Left carries the error.
    val result = owner.cartStore.applyCoupon(basketId, couponCode)
    when (result) {
        is Right -> {
            val promoCoupon = result.value
            // A null payload skips all flow updates but still counts as success below.
            if (promoCoupon != null) {
                val response = promoCoupon.couponItems
                val bannerFlowValue = owner.bannerFlow
                bannerFlowValue.update { CouponListData(response) }

                val appliedPromos: MutableList<CouponInfo> = mutableListOf()
                // Only DEFAULT and OFFER coupons become applied promos; REWARD and other types
                // still appear in the banner list set above.
                val defaultCoupons = response.filter { couponItem: CouponItem ->
                            couponItem.type == CouponType.DEFAULT || couponItem.type == CouponType.OFFER
                        }

                for (i: CouponItem in defaultCoupons) {
                    val priceAdjustments = promoCoupon.orderPriceAdjustments
                    val basketItems = promoCoupon.basketItems ?: emptyList()
                    // The full order adjustments and basket items are passed for each coupon, and
                    // the lookup selects by code; a null result leaves callout and details null.
                    val couponItemInfo = PriceAdjustmentLookup.find(i.code, priceAdjustments, basketItems)
                    appliedPromos.add(owner.buildCouponItem(i, couponItemInfo?.calloutMessage, couponItemInfo?.promotionDetails))
                }
                val progressFlowValue = owner.progressFlow
                progressFlowValue.update { AppliedPromoListData(appliedPromos) }

                // The match uses exact, case-sensitive equals, so "save10" does not find "SAVE10".
                // With no match, neither type branch below runs and no promoCode is stored.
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
                    updateState(owner.rewardsOrderFlow) {
                        // The reward subtotal is copied from owner.finalTotal as it stands at this
                        // moment.
                        it.copy(orderRewardsStateInfo = it.orderRewardsStateInfo.copy(subtotal = owner.finalTotal))
                    }
                }
            }

            var value = owner.meltaToFlow
            value.update { IdleState.instance }
            onResult(true, "", couponCode)
        }
        is Left -> {
            // The cast assumes every Left holds an ApiError; any other type throws
            // ClassCastException.
            val value = result.value as ApiError
            val logger = owner.logger
            r_2.t(value, "Failed to apply coupon from Basket", null, 10, logger)
            // A null message becomes the string "null" through toString.
            message = value.message.toString()

            val newStateParam = IdleState.instance

            var value2 = owner.meltaToFlow
            value2.update { newStateParam }
            onResult(false, message, null)
        }
    }
}
