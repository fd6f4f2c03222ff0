package app.listing2

import RatingsSuccess
import updateState

class SortFilterUpdater(private val component: ProductDetailComponent) {
    /**
     * Fetches ratings for the shown product. On any result other than RatingsSuccess, the reviews
     * state is left unchanged.
     */
    suspend fun invoke2() {
        val repository = component.stateHolder.value
        val productId = component.productDetails.productId
        val getProductRatings = repository.fetchProductRatings(productId)
        if (getProductRatings is RatingsSuccess) {
            component.reviewsState.updateState { it.copy(bazaarRating = getProductRatings.value) }
        }
    }
}
