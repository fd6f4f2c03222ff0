/*
 * Wraps a single nullable results object for recommendation suggestions.
 */
package app.content

data class RecommendationSuggestions(
	val results: Results?
)
