/*
 * Holds display settings with every field nullable, so the Boolean flag has three states.
 */
package app.content

data class RecommendationCarousel2(
    val headline: String?,
    val includeAddtoBagButton: Boolean?,
    val containerId: String?,
    val productTileLayout: String?
)
