/*
 * Fills in per-block recommendation carousels for a landing screen that has loaded. run reads the
 * landing snapshot from cartFlowCopy but writes recommendation states to cartFlow, keyed by the
 * block's index as text. For each carousel entry it marks the key as Loading and awaits
 * repository.loadCarousel. It writes the result before moving on, so carousels load strictly one
 * at a time. The view model's catalog is also set to each carousel that comes back.
 */
package app.rendavo

import kotlinx.coroutines.CoroutineScope
import app.components.InternalLinkPageAdapter2 as ComponentType
import app.components.RecommendationPersonalizationCarousel
import app.components.StoryComponentContent
import app.support.RecommendationUiState
import kotlinx.coroutines.flow.update
import shop.FocusedState as Loading
import shop.RecommendationState

/**
 * For each recommendation carousel of the landing content's modular blocks sets a loading state,
 * loads the carousel one after another and stores non-empty results as [RecommendationSucceeded].
 */
class LoadCarouselsAction(private val viewModel: StorytellingLandingComponent) {

    suspend fun run(scope: CoroutineScope) {
        val uiState = viewModel.cartFlowCopy.value.uiState
        if(uiState is LandingSuccess) {
            val modularBlocks = uiState.landingContent.blocks
            if(modularBlocks == null || modularBlocks.isEmpty()) return
            //loop through all modularBlocks groups
            modularBlocks.forEachIndexed { id, item ->
                val component = item.modularBlockContent as? StoryComponentContent ?: return@forEachIndexed
                // Keys are block indexes, so several carousels in one block share a key and the
                // later one overwrites the earlier.
                for (content in component.modularBlockData.orEmpty()) {
                    if (content?.contentTypeUid != ComponentType.RECOMMENDATION_CAROUSEL) continue
                    // The map is captured before Loading is set and is reused as the base of the
                    // final write, so the Loading entry never survives the load.
                    val initialUiState = viewModel.cartFlow.value.recommendationUIState?.value
                    val loadingMap: Map<String, RecommendationState> =
                        initialUiState ?: mutableMapOf()
                    //set loading state on a particular modularBlock
                    viewModel.cartFlow.update { screenState ->
                        return@update screenState.copy(
                            recommendationUIState = RecommendationUiState(
                                loadingMap.updateMap(
                                    id,
                                    Loading
                                )
                            )
                        )
                    }
                    val repository = viewModel.storyTellingRepository
                    val loaded = repository.loadCarousel(content)
                    val recommendationPersonalizationCarousel = loaded?.modularBlockContent
                    if (recommendationPersonalizationCarousel is RecommendationPersonalizationCarousel) {
                        //create loaded state for id
                        val loadedMap = loadingMap.toMutableMap()
                        // An empty carousel leaves the key as it was before loading: from {} it
                        // goes to {"0": Loading} and back to {}, while a non-empty one ends at
                        // {"0": RecommendationSucceeded}.
                        if (recommendationPersonalizationCarousel.recommendations.isNotEmpty()) {
                            loadedMap[id.toString()] = RecommendationSucceeded(
                                modularBlock = listOf(recommendationPersonalizationCarousel)
                            )
                        }
                        viewModel.cartFlow.update {
                            it.copy(recommendationUIState = RecommendationUiState(loadedMap))
                        }
                        // This is set for every carousel result, even an empty one, so the last
                        // carousel loaded wins.
                        viewModel.catalog = recommendationPersonalizationCarousel
                    } else {
                        // A null or non-carousel result likewise restores the pre-loading map.
                        viewModel.cartFlow.update {
                            it.copy(recommendationUIState = RecommendationUiState(loadingMap))
                        }
                    }
                }
            }
        }
    }
}

/** The map with the block at [index] (keyed by its index as text) set to [state]. */
private fun Map<String, RecommendationState>.updateMap(index: Int, state: RecommendationState): Map<String, RecommendationState> =
    toMutableMap().apply { put(index.toString(), state) }
