package app.content

/**
 * Only requestId is required; the recommendation list is untyped and needs casting.
 */
data class RecommendationPersonalization(
    val requestId: String,
    val rendavoId: String?,
    val url: String?,
    val pageType: String?,
    val productId: String?,
    val recommendation: List<*>?,
    val personalizationCustomVariables: String?,
)
