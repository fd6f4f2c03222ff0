/*
 * Recommendation state that holds the loaded personalization carousels for one landing block; it
 * is built here with a single carousel.
 */
package app.rendavo

import app.components.RecommendationPersonalizationCarousel
import shop.RecommendationResult as RecommendationState

data class RecommendationSucceeded(
    val modularBlock: List<RecommendationPersonalizationCarousel>
) : RecommendationState()
