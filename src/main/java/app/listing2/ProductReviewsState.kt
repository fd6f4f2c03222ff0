/*
 * Holds a product reviews screen's menu title, product, statistics, images, review lists, total
 * count and loading flag.
 */
package app.listing2

import app.components.ShopProduct
import app.demo.ReviewStatistics2
import app.modal.MenuTitle

data class ProductReviewsState(
    val menuTitle: MenuTitle?,
    val productDetails: ShopProduct,
    val reviewStatistics: ReviewStatistics2?,
    val reviewImages: List<Any>,
    val featuredReviews: List<Any>,
    val reviews: List<Any>,
    val totalReviewCount: Int,
    val isLoadingReview: Boolean
)
