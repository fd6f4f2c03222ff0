/*
 * Immutable product record in which price and originalPrice are Doubles, while the rating range,
 * review count and other details are kept as plain strings.
 */
package app.wishlist

data class WishListProduct(
    val id: String,
    val imageSourcePath: String,
    val imageContentDescription: String,
    val name: String,
    val price: Double,
    val originalPrice: Double,
    val promotionMessage: String,
    val cFragranceName: String,
    val cProductType: String,
    val productUndoTitle: String,
    val bvRatingRange: String,
    val bvReviewCount: String
)
