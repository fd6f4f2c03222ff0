/*
 * Removes a coupon from a basket and, on success, drops it by code from the banner's coupon items
 * and the applied promo list, then refreshes offer or reward data according to the coupon's type.
 * The coupon is found by code in bannerFlow before the call; if it is absent, the raw code goes to
 * the service and no type-specific work runs. Loading is cleared either way, then onComplete gets
 * the outcome and the basket is refreshed.
 */
package app.bag

import app.basket.model.CouponType
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.update
import api.model.ApiError
import app.checkout4.CheckoutRepository as OrderingProvider
import app.store.ApiResult.Failure
import app.store.ApiResult.Success
import app.support.updateState
import wallet.model.SmallOffer as CouponPromotion

suspend fun CartComponent.removeCouponContinuation(
    basketId: String,
    couponCode: String,
    onComplete: (success: Boolean) -> Unit,
) {
    val coupon = bannerFlow.value.couponItems
        .firstOrNull { it.code == couponCode }

    // Set to false only in the Failure branch.
    var success = true
    // The service takes the coupon off by its coupon item id.
    val result = (orderingRepository() as OrderingProvider).removeCoupon(basketId, coupon?.couponItemId ?: couponCode)

    when(result) {
        is Success -> {
            bannerFlow.update { state ->
                state.copy(couponItems = state.couponItems.filterNot { it.code == couponCode })
            }
            progressFlow.update { state -> AppliedPromoListData(state.appliedPromoList.filterNot { it.code == couponCode }) }

            // For DEFAULT and OFFER coupons, the matching coupon promotion, if one is found after
            // the refresh, becomes the selected promotion.
            if (coupon != null && (coupon.type == CouponType.DEFAULT || coupon.type == CouponType.OFFER)) {
                getCartProcessor().refreshOffersAndRewards()
                // A promotion is matched by its online code, falling back to its bar code
                val promotion = (getCartProcessor().getOffersAndRewards()?.offers
                    ?.filterIsInstance<CouponPromotion>() ?: emptyList())
                    .firstOrNull { (it.details.onlineOfferCode ?: it.details.barCode) == coupon.code }
                if (promotion != null) {
                    selectedPromotion.update { promotion }
                }
            }

            // For REWARD coupons, the fresh rewards go to couponFlow and the whole
            // offers-and-rewards result goes to promotionsState.
            if (coupon != null && coupon.type == CouponType.REWARD) {
                getCartProcessor().refreshOffersAndRewards()
                val rewards = getCartProcessor().getOffersAndRewards()?.rewards
                if (rewards != null) {
                    couponFlow.updateState(ItemsLambda(this, rewards, 3))
                }
                promotionsState.update { getCartProcessor().getOffersAndRewards() }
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

    onComplete(success)
    refreshBasket()
}
