/*
 * Loads every recommendation carousel on the current page, one at a time, and publishes each
 * result into the root's recommendation UI state. For each carousel block it first stores a
 * loading marker under the block's index, then loads the carousel through the repository. Finally
 * it writes back a map that either holds the loaded recommendations or drops the marker.
 */
package shop

import app.components.ModularBlockData
import app.components.InternalLinkPageAdapter2 as ModularBlockType
import app.components.RecommendationPersonalizationCarousel
import app.product.CarouselRepository
import app.support.ModularBlockContentCopy
import app.support.updateState
import app.util.HomeScreenComposables as PageState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.recommendationCarouselLoader(root: ShopRootState): Unit {
    val screenState: ScreenState = root.screenState.value
    val contentAdapter: PageState = screenState.uiState
    // Nothing happens unless the screen currently shows a LinkPageAdapter page.
    val pageAdapter = contentAdapter as? LinkPageAdapter ?: return
    val modularBlocks: List<ModularBlockData> = pageAdapter.page.modularBlockData
    if (modularBlocks.isEmpty()) {
        return
    }

    for ((position, block) in modularBlocks.withIndex()) {
        if (block.contentTypeUid != ModularBlockType.RECOMMENDATION_CAROUSEL) continue

        // The map is read again on every pass, so results from earlier carousels stay in it.
        // Example: after block 0 succeeds, block 3 starts from a map that already holds block 0's
        // entry.
        val recommendations: Map<String, RecommendationState> =
            root.recommendationUiState.value.recommendationUIState?.value ?: LinkedHashMap()
        val recommendationStates = recommendations.toMutableMap()
        val key = position.toString()
        // The marker key is the block's index as text, so the block at index 2 uses "2".
        recommendationStates[key] = FocusedState
        root.recommendationUiState.updateState { it.withRecommendations(recommendationStates) }

        val carouselRepository: CarouselRepository = root.carouselRepository.value
        val modularBlockData: ModularBlockData? = carouselRepository.loadCarousel(block)
        val recommendationCarousel: RecommendationPersonalizationCarousel? =
            if (modularBlockData?.contentTypeUid == ModularBlockType.RECOMMENDATION_CAROUSEL) {
                modularBlockData.modularBlockContent as RecommendationPersonalizationCarousel
            } else {
                null
            }
        // Each carousel overwrites this field, so after the loop it holds the result for the last
        // carousel block.
        root.recommendationCarousel = recommendationCarousel

        // Built from the states before the loading marker was added
        val updatedRecommendations = recommendations.toMutableMap()
        if (recommendationCarousel != null && recommendationCarousel.recommendations.isNotEmpty()) {
            val recommendationData = ModularBlockContentCopy.of(recommendationCarousel)
            // The success key comes from the loaded block's position field, not from the loop
            // index used for the marker.
            updatedRecommendations[modularBlockData?.position.toString()] = RecommendationSucceeded(recommendationData)
        }
        // If loading failed or returned no recommendations, this write removes the marker and
        // leaves no entry for the block.
        root.recommendationUiState.updateState { it.withRecommendations(updatedRecommendations) }
    }
    return
}
