package app.bag

import app.basket.model.CouponType
import kotlinx.coroutines.flow.update
import api.model.ApiError
import ordering.OrderingProvider
import outcome.Failure
import outcome.Success
import promotions.CouponPromotion

suspend fun CartComponent.removeCouponContinuation(
    basketId: String,
    couponCode: String,
    onComplete: (success: Boolean) -> Unit,
) {
    // The coupon is looked up before removal, since state is filtered below and its type decides
    // which promotions to reload.
    val coupon = couponState.value.coupons
        .firstOrNull { it.code == couponCode }

    var success = true
    val result = (orderingRepository() as OrderingProvider).removeCoupon(basketId, couponCode)

    when(result) {
        is Success -> {
            couponState.update { state ->
                state.copy(coupons = state.coupons.filterNot { it.code == couponCode })
            }
            appliedCouponCodes.update { codes -> codes - couponCode }

            // Only DEFAULT and OFFER coupons reselect a matching promotion; an unknown code skips
            // this.
            if (coupon != null && (coupon.type == CouponType.DEFAULT || coupon.type == CouponType.OFFER)) {
                promotionsRepository().refresh()
                // A promotion is matched by its coupon id, falling back to its own id
                val promotion = (promotionsRepository().cachedPromotions()?.promotions
                    ?.filterIsInstance<CouponPromotion>() ?: emptyList())
                    .firstOrNull { (it.details.couponId ?: it.details.id) == coupon.id }
                // The selected promotion stays unchanged when no cached promotion matches.
                if (promotion != null) {
                    selectedPromotion.update { promotion }
                }
            }

            // REWARD coupons reload rewards and publish the whole cached promotions object, which
            // may be null.
            if (coupon != null && coupon.type == CouponType.REWARD) {
                promotionsRepository().refresh()
                val rewards = promotionsRepository().cachedPromotions()?.rewards
                if (rewards != null) {
                    rewardItems.update { rewards }
                }
                promotionsState.update { promotionsRepository().cachedPromotions() }
            }

            loadingState.update { NotLoading }
        }
        is Failure -> {
            com.squareup.picasso.r_2.t(
                result.error as ApiError,
                "Failed to remove selected coupon from Basket",
                null,
                10,
                logger
            )
            loadingState.update { NotLoading }

            success = false
        }
    }

    // The callback runs before refreshBasket, on both success and failure, so callers see the
    // result before the basket reloads.
    onComplete(success)
    refreshBasket()
}
