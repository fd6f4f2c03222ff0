package app.content

import graphql.core.OperationData

/**
 * The suggestions can be null, so no recommendations arrive as null rather than as an error.
 */
data class RecommendationsData(
    val recommendationSuggestions: RecommendationSuggestions?
) : OperationData
