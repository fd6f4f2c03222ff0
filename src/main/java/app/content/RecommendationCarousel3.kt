/*
 * Holds a recommendation carousel's fields, headline, add-to-bag flag and container id, each of
 * which may be null.
 */
package app.content

data class RecommendationCarousel3(
	val carouselFields : CarouselFields?,
	val headline : String?,
	val includeAddtoBagButton : Boolean?,
	val containerId : String?
) {
	override fun toString() = "RecommendationCarousel(carouselFields=$carouselFields, headline=$headline, includeAddtoBagButton=$includeAddtoBagButton, containerId=$containerId)"
}
