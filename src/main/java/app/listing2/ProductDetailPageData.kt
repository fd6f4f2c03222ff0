/*
 * Groups product details with optional recently viewed items, variant details and style variants.
 */
package app.listing2

import app.modal.ProductDetails

data class ProductDetailPageData(
    val productDetails: ProductDetails,
    val recentlyViewedProducts: List<Any>?,
    val variantDetails: VariantDetails?,
    val styleVariants: List<Any>
)
