/*
 * Holds carousel settings: headline, container id, tile layout and an add-to-bag flag, all
 * nullable.
 */
package app.content

data class RecommendationCarousel(
    val includeAddtoBagButton: Boolean?,
    val headline: String?,
    val containerId: String?,
    val productTileLayout: String?
) {
    /**
     * Prints the add-to-bag flag last, not in declaration order.
     */
    override fun toString(): String =
        "OnRecommendationCarousel(headline=$headline, containerId=$containerId" +
            ", productTileLayout=$productTileLayout, includeAddtoBagButton=$includeAddtoBagButton)"
}
