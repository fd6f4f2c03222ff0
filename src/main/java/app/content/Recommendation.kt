package app.content

/**
 * actionEvents is untyped, so its elements must be cast before use.
 */
data class Recommendation(
    val actionType: String?,
    val component: String?,
    val actionEvents: List<*>?,
    val items: List<Item?>?,
)
