/*
 * Fetches one page of reviews for the component's product, starting at reviewsPage with pageSize
 * items. On ReviewsSuccess it stores the total count, appends or replaces the shown reviews
 * depending on isLoadMore, and advances reviewsPage.
 */
package app.listing2

import ReviewsSuccess
import app.constructor.ReviewItem
import app.support.updateState

class ReviewsLoader(private val component: ProductDetailComponent, private val isLoadMore: Boolean) {

    suspend fun invoke() {
        val productId = component.productDetails.id
        val offset = component.reviewsPage
        val limit = component.pageSize
        val getProductsReviews = component.stateHolder.value.fetchProductReviews(productId, offset, limit)
        if (getProductsReviews is ReviewsSuccess) {
            with(component) {
                loadingCount = getProductsReviews.totalResults
                // The page's reviews as the reviews page shows them (labels, relative dates).
                val page = mapToReviews(ArrayList(getProductsReviews.reviews.map { it as ReviewItem }))
                _reviewsState.updateState {
                    copy(reviews = if (isLoadMore) reviews + page else page, totalReviewCount = loadingCount)
                }
                // The offset counts reviews, not pages: after a first page of 10 it moves from 0
                // to 10.
                reviewsPage = this.reviewsPage + getProductsReviews.reviews.size
            }
        }

        // Runs whether or not the fetch succeeded, but not when the fetch throws.
        component._reviewsState.updateState { copy(isLoadingReview = false) }
    }
}
