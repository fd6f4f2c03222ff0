/*
 * Loads the rating summary for the component's product and, on a RatingsSuccess result, copies its
 * average, review count and per-star counts into reviewStatistics of the reviews state; any other
 * result leaves that state unchanged.
 */
package app.listing2

import app.demo.RatingDistribution2
import app.demo.ReviewStatistics2
import app.support.updateState
import ratings.RatingSummary as RatingsSuccess

class SortFilterUpdater(private val component: ProductDetailComponent) {
    suspend fun invoke2() {
        val repository = component.stateHolder.value
        val productId = component.productDetails.id
        val getProductRatings = repository.fetchProductRatings(productId)
        if (getProductRatings is RatingsSuccess) {
            // The page's summary, as the reviews screen's state reducer (ContextMenuDispatchLambda kind 7) builds it.
            component._reviewsState.updateState {
                copy(reviewStatistics = ReviewStatistics2(getProductRatings.averageRating, getProductRatings.reviewCount,
                    RatingDistribution2(getProductRatings.oneStarCount, getProductRatings.twoStarCount, getProductRatings.threeStarCount,
                        getProductRatings.fourStarCount, getProductRatings.fiveStarCount)))
            }
        }
    }
}
