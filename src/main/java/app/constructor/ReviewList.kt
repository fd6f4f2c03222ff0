package app.constructor

/** A page of a product's reviews ([ReviewItem]s) and how many reviews the product has in all. */
data class ReviewList(
    val totalResults: Int,
    val reviews: List<Any>,
)
