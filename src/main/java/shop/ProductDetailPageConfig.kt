/*
 * Navigation config for a product detail page, serialized by ProductDetailPageConfigSerializer.
 */
package shop

import kotlinx.serialization.Serializable

@Serializable(with = ProductDetailPageConfigSerializer::class)
data class ProductDetailPageConfig(
    val productTitle: String,
) : ShopNavigationConfig {
    override fun toString(): String = "ProductDetailPage(productTitle=$productTitle)"
}
