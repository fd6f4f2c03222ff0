package shop

import app.pdp.PdpContent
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
) {
    /** This state with [page] loaded (its product's badge text and gift card price range), keeping where a reload stands. */
    internal fun withPage(page: PdpContent, badgeUrl: String?, giftCardPriceRange: String?) = copy(
        uiState = InitialLoadSucceeded(
            page, badgeUrl, (uiState as? InitialLoadSucceeded)?.reloadState ?: ImageFile.SUCCESS, isStorePickUpEnabled, giftCardPriceRange
        )
    )

    /** This state with its recommendation carousels' states, by block ([recommendations]). */
    fun withRecommendations(recommendations: Map<String, RecommendationResult>) =
        copy(recommendationUIState = RecommendationUiState(recommendations))
}
