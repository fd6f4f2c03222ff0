package app.rendavo

import app.support.ItemSnapshot
import app.support.RecommendationUiState

data class ScreenState(
    val uiState: ItemSnapshot,
    val recommendationUIState: RecommendationUiState?
) {
    /**
     * Prints the type as "State" rather than "ScreenState".
     */
    override fun toString(): String =
        "State(uiState=$uiState, recommendationUIState=$recommendationUIState)"
}
