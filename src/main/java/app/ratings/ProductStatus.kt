package app.ratings

/**
 * The kind of a review's label; the product page sorts a review's extra labels by this order.
 */
enum class ProductStatus {
    VERIFIED_PURCHASE,
    RECEIVED_FREE_PRODUCT,
    ASSOCIATE_REVIEW,
}
