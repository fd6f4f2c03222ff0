package shop

import app.support.RecommendationUiState
import app.util.HomeScreenComposables

/**
 * Screen snapshot held by the home component; recommendationUIState and currentLocation may be
 * null.
 */
data class State(
    val uiState: HomeScreenComposables,
    val recommendationUIState: RecommendationUiState?,
    val currentLocation: String?,
    val isAuthenticated: Boolean,
    val isLoading: Boolean,
    val isStorePickUpEnabled: Boolean,
    val isSocialProofingEnabled: Boolean
)
