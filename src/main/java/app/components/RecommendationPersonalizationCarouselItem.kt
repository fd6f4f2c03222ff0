/*
 * Pairs an optional image URL and product with an optional recToken.
 */
package app.components

data class RecommendationPersonalizationCarouselItem(
    val imageUrl: String?,
    val product: ShopProduct?,
    val recToken: String?
)
