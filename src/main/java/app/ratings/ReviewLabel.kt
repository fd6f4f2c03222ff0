package app.ratings

/** A review label's [text] of a certain [type]. */
data class ReviewLabel(
    val type: ProductStatus,
    val text: String,
)
