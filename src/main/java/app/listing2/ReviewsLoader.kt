package app.listing2

import ReviewsSuccess
import updateState

class ReviewsLoader(private val component: ProductDetailComponent, private val isLoadMore: Boolean) {

    suspend fun invoke() {
        val productId = component.productDetails.productId
        // reviewsPage is an item offset, not a page number. It advances by the count of reviews
        // received; for example, 0 becomes 10 after ten reviews arrive.
        val offset = component.reviewsPage
        val limit = component.pageSize
        val getProductsReviews = component.stateHolder.value.fetchProductReviews(productId, offset, limit)
        if (getProductsReviews is ReviewsSuccess) {
            with(component) {
                loadingCount = getProductsReviews.totalResults
                reviewsState.updateState { state ->
                    state.copy(
                        userReviews = if (isLoadMore) state.userReviews + getProductsReviews.reviews
                        else getProductsReviews.reviews
                    )
                }
                reviewsPage = this.reviewsPage + getProductsReviews.reviews.size
            }
        }

        // Runs whether or not the fetch succeeded, so the loading flag is cleared unless the fetch
        // throws.
        component.reviewsState.updateState { it.copy(loadingInProgress = false) }
    }
}
