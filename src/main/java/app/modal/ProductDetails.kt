/*
 * Holds the content of one product. Sections such as tags, labels, scent notes, highlights and
 * carousels are nullable or default to null, while the title, delivery options and the
 * recommendation list are required.
 */
package app.modal

/**
 * ProductDetails Data Class
 * contains the details of a product
 */
public final data class ProductDetails public constructor(
    val approach1ImageTag: CategoryModel?,
    val approach2ImageTag: CategoryModel?,
    val productImage: List<String>?,
    val productTitle: String,
    val productHeaderTag: ProductHeaderTag? = null,
    val productReviews: String?,
    val labels: List<String>? = null,
    val deliveryOptions: DeliveryOption,
    val scentNotes: List<ProductScentNotesModel>? = null,
    val highlights: List<ProductHighlights>? = null,
    val ratingsAndReviewsTile: RatingsAndReviewsTile?,
    val overviewDescription: String? = null,
    val usages: List<ProductUsages>? = null,
    val ingredients: String? = null,
    val socialBVContent: List<ValdelioResults>? = null,
    val productCarousel: ProductCarousel? = null,
    val recommendationCarousel: ArrayList<RecommendationCarousel>,
) {
    /**
     * Declared in the class body, so it is the same for every instance and is left out of equals,
     * hashCode and copy.
     */
    public final val productRating: String? = "4.5"

    /**
     * Also prints subtitle, cost and size as fixed text, though these are not properties and so
     * take no part in equality.
     */
    override fun toString(): String = "ProductDetails(approach1ImageTag=$approach1ImageTag, approach2ImageTag=$approach2ImageTag, productImage=$productImage, productTitle=$productTitle, productSubTitle=Sample Description, productHeaderTag=$productHeaderTag, productRating=$productRating, productReviews=$productReviews, productCost=\$10.00, labels=$labels, deliveryOptions=$deliveryOptions, scentNotes=$scentNotes, productSize=8 fl oz / 236 mL, highlights=$highlights, ratingsAndReviewsTile=$ratingsAndReviewsTile, overviewDescription=$overviewDescription, usages=$usages, ingredients=$ingredients, socialBVContent=$socialBVContent, productCarousel=$productCarousel, recommendationCarousel=$recommendationCarousel)"
}
