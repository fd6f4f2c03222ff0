package app.support

import app.model.serializers2.SlasProductsApiModel
import app.wishlist.WishListProduct

/**
 * Turns the commerce site's products answer into the wish list's products, in the answer's order. A product
 * without an id is left out; the first image of the first image group is the product's image, the first
 * promotion's callout its promotion message, and the list price (else the price) its original price.
 */
object SlasProductMapper {
    fun toProducts(model: SlasProductsApiModel): List<WishListProduct> =
        model.productItem.orEmpty().mapNotNull { product ->
            val id = product?.id ?: return@mapNotNull null
            val image = product.imageGroups?.firstOrNull()?.images?.firstOrNull()
            val price = product.price ?: 0.0
            WishListProduct(
                id = id,
                imageSourcePath = image?.disBaseLink.orEmpty(),
                imageContentDescription = image?.alt.orEmpty(),
                name = product.name.orEmpty(),
                price = price,
                originalPrice = product.prices?.originalPrice ?: price,
                promotionMessage = product.productPromotions?.firstOrNull()?.calloutMsg.orEmpty(),
                cFragranceName = product.cFragranceName.orEmpty(),
                cProductType = product.cProductType.orEmpty(),
                productUndoTitle = product.cDescriptiveName ?: product.name.orEmpty(),
                bvRatingRange = product.cBvRatingRange.orEmpty(),
                bvReviewCount = product.cBvReviewCount.orEmpty(),
            )
        }
}
