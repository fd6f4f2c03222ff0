package ratings

import app.reviews.BazaarRating2

/** A product's rating as the reviews service counts it: the average (to one decimal), the count and the count by stars. */
data class RatingSummary(
    val productId: String,
    val averageRating: Float,
    val reviewCount: Int,
    val oneStarCount: Int,
    val twoStarCount: Int,
    val threeStarCount: Int,
    val fourStarCount: Int,
    val fiveStarCount: Int,
) : BazaarRating2()
