package app.demo

/**
 * A product's review summary as the reviews page shows it: the average rating, the number of
 * reviews and how many gave each star (built from the product's rating summary).
 */
data class ReviewStatistics2(val averageRating: Float, val totalReviews: Int, val distribution: RatingDistribution2)
