/*
 * Content component with an optional headline, an add-to-bag flag and a list of recommendation
 * items, any of which may be null.
 */
package app.components

import app.dispatch.ContentComponent
import app.components.RecommendationPersonalizationCarouselItem as Recommendation

data class RecommendationPersonalizationCarousel(
    val headline: String?,
    val includeAddToBagButton: Boolean,
    val recommendations: ArrayList<Recommendation?>
): ContentComponent()
