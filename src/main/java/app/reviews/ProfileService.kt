package app.reviews

/** The reviews service: a product's rating, answered to one of the two callbacks. */
interface ProfileService {
    fun loadReviews(productId: String, successCallback: (BazaarRating2) -> Unit, failureCallback: (BazaarRating2) -> Unit)
}
