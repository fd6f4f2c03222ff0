package app.content

/**
 * Only requestId is required.
 */
data class RecommendationPersonalization(
    val requestId: String,
    val rendavoId: String?,
    val url: String?,
    val pageType: String?,
    val productId: String?,
    val recommendation: List<Recommendation?>?,
    val personalizationCustomVariables: String?,
)
