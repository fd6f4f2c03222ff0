package app.modal

/**
 * Represents a highlight with associated text.
 */
data class Highlight(
    val highlightsText: String,
    val highlightType: PageReferenceAdapter,
)
