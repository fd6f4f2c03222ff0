package app.support

/** The recommendation carousels of a page's state; the product page's state keeps none yet. */
open class RecommendationUiState
