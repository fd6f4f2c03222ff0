/*
 * Implements Apollo's Query.Data, so it can serve as a query's result holding recommendation
 * suggestions.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class RecommendationsData(
    val recommendationSuggestions: RecommendationSuggestions?
) : Query.Data
