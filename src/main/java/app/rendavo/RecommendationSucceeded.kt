package app.rendavo

import app.components.ModularBlockData

/**
 * Holds the loaded carousel as a one-element list of modular block data.
 */
data class RecommendationSucceeded(
    val modularBlock: List<ModularBlockData>
) : RecommendationState()
