package app.rendavo

import app.components.ModularBlockData
import shop.RecommendationResult as RecommendationState

/**
 * Holds the loaded carousel as a one-element list of modular block data.
 */
data class RecommendationSucceeded(
    val modularBlock: List<ModularBlockData>
) : RecommendationState()
