/*
 * Serializable navigation target for a product page, carrying the product id, optional scroll
 * options and an optional origin tag.
 */
package shop

import kotlinx.serialization.Serializable

@Serializable
data class PdpDestination(
    val productId: String,
    val scrollTo: LinkOptions?,
    val isFrom: String? = null
) : ShopNavigationConfig
