/*
 * Config for a product listing page, serialized by ProductListingPageSerializer; productList
 * defaults to empty, so its serialized form may leave it out.
 */
package shop

import kotlinx.serialization.Serializable
import shop.model.SubTab

@Serializable(with = ProductListingPageSerializer::class)
data class ProductListingPageConfig(
    val categoryItemList: List<SubTab>,
    val productList: List<SubTab> = emptyList(),
    val title: String
) : ShopNavigationConfig {
    override fun toString(): String =
        "ProductListingPage(categoryItemList=$categoryItemList, productList=$productList, title=$title)"
}
