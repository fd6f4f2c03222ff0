package app.support

import shop.RecommendationResult

/**
 * The recommendation carousels of a page's state, by block ([value]); the product page's state keeps none yet, nor
 * does the storytelling landing (its carousels come in its content).
 */
open class RecommendationUiState(val value: Map<String, RecommendationResult> = emptyMap()) {
    /** The current value, as the composables that observe it read it. */
    fun a(): Map<String, RecommendationResult> = value
}
