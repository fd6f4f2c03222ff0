package app.content

/**
 * Lists are untyped star projections, so elements must be cast before use.
 */
data class Recommendation(
    val actionType: String?,
    val component: String?,
    val actionEvents: List<*>?,
    val items: List<*>?,
)
