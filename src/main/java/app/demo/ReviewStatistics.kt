/*
 * Groups an average rating, a review count and a RatingDistribution as one value.
 */
package app.demo

data class ReviewStatistics(val averageOverallRating:Float, val totalReviewCount:Int, val  ratingDistribution:RatingDistribution)
