/*
 * Pairs a __typename with an optional RecommendationCarousel2, printed under the name
 * ComponentList.
 */
package app.content

data class ComponentList2(

	val __typename: String,
	val onRecommendationCarousel: RecommendationCarousel2?
) {
    override fun toString(): String {
        return "ComponentList(__typename=${__typename}, onRecommendationCarousel=$onRecommendationCarousel)"
    }
}
