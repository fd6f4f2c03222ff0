/*
 * Content component pairing an optional headline with a non-null list of top offer entries.
 */
package app.components

import app.components.TopOffersCarouselComponent as TopOffer
import app.dispatch.ContentComponent

data class TopOffersCarousel(
    val headline: String?,
    val topOffersCarouselComponents: List<TopOffer>
): ContentComponent()
