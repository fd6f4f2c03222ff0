/*
 * Gives a product detail component fixed in-memory data: rating statistics, image links, a short
 * review list and a longer featured list. Each value is built once per instance when it is
 * constructed. Each is a read-only val over a list or data object, so none changes afterward.
 * ComponentContext members come from the passed context by delegation, while storeState is only
 * held as a public property for callers.
 */
package app.demo

import app.component2.ComponentContext
import app.ratings.ProductStatus
import app.ratings.RatingsDetailsData
import app.ratings.ReviewDate
import app.ratings.ReviewDateType
import app.ratings.ReviewLabel

/**
 * componentContext is not stored as a field. Every ComponentContext member is forwarded to it
 * through delegation, and nothing in this class reads storeState.
 */
class ProductDetailComponent(
    componentContext: ComponentContext,
    val storeState: Store_state
) : ProductDetailActions, ComponentContext by componentContext {
    /**
     * Fixed figures: an average of 4.8, a count of 137 and five per-level counts passed by
     * position to RatingDistribution. They are not computed from the review lists below, so
     * editing those lists leaves these numbers unchanged.
     */
    val statistics = ReviewStatistics(
        4.8f,
        137,
        RatingDistribution(0, 2, 2, 25, 105)
    )
    /**
     * Four fixed image links, kept in list order. The featured reviews' photos reuse links from
     * this same set.
     */
    val productImages = listOf(
        "https://images.shop.example/products/image_1.jpg",
        "https://images.shop.example/products/image_2.jpg",
        "https://images.shop.example/products/image_3.jpg",
        "https://images.shop.example/products/image_4.jpg"
    )

    companion object {
        // Because it is on the companion, every instance shares this one map. Keys and values are
        // typed Any, so readers must cast what they get back.
        val cache = mutableMapOf<Any, Any>()
    }

    /**
     * Two entries that fill different optional fields. The first sets an author, notHelpfulCount
     * and an empty userLocation. The second passes null for author and userLocation and omits
     * notHelpfulCount, so it takes the default that RatingsDetailsData declares. Both share the
     * same date and label.
     */
    val reviews = listOf(
        RatingsDetailsData(
            ratingId = "positive_helpful",
            title = "Great candle",
            description = "I love the new packaging for Sweater Weather! This is my all time favorite scent. It reminds m\u2026",
            author = "Name",
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = emptyList(),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 5,
            helpfulCount = 37,
            notHelpfulCount = 0,
            userLocation = "",
        ),
        RatingsDetailsData(
            ratingId = "negative_helpful",
            title = "Doesn't smell like the candle or wallflower",
            description = "Avoid if you're a fan",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = emptyList(),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 2,
            helpfulCount = 37,
            userLocation = null,
        ),
    )
    /**
     * Six entries, review_1 to review_6, rated 5, 5, 3, 5, 5 and 2. None sets helpfulCount or
     * notHelpfulCount, so both take RatingsDetailsData's defaults. Photo lists hold zero, one or
     * two links, and review_5 has an empty description.
     */
    val featuredReviews = listOf(
        RatingsDetailsData(
            ratingId = "review_1",
            title = "Please don't discontinue",
            description = "This has been my daughters favorite for a while.",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = emptyList(),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 5,
            userLocation = null,
        ),
        RatingsDetailsData(
            ratingId = "review_2",
            title = "Should be a year-round staple",
            description = "THis is good-good and SO underrated! I wish they carried it in store.",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = emptyList(),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 5,
            userLocation = null,
        ),
        RatingsDetailsData(
            ratingId = "review_3",
            title = "Sweater Weather",
            description = "Thought it would smell more like the wallflowers and candles.",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = listOf(
                "https://images.shop.example/products/image_1.jpg",
                "https://images.shop.example/products/image_2.jpg",
            ),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 3,
            userLocation = null,
        ),
        RatingsDetailsData(
            ratingId = "review_4",
            title = "Smells \"expensive\"",
            description = "I love this perfume! I bought it on a whim when I was purchasing for my husband and I am so happy I did! I have worn it almost daily since.",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = emptyList(),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 5,
            userLocation = null,
        ),
        RatingsDetailsData(
            ratingId = "review_5",
            title = "Love love love!!!",
            description = "",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = listOf(
                "https://images.shop.example/products/image_3.jpg"
            ),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 5,
            userLocation = null,
        ),
        RatingsDetailsData(
            ratingId = "review_6",
            title = "Don't buy if you love the soap/candle SW",
            description = "Why is this so bad? Why did you make the totally beautiful winter Sweater Weather unavailable in body care??? The notes are completely different in this",
            author = null,
            modifiedDate = ReviewDate(ReviewDateType.DAYS_AGO, days = 20),
            reviewPhotos = listOf(
                "https://images.shop.example/products/image_1.jpg"
            ),
            reviewLabels = listOf(
                ReviewLabel(ProductStatus.ASSOCIATE_REVIEW, "Associate Review")
            ),
            rating = 2,
            userLocation = null,
        )
    )
}
