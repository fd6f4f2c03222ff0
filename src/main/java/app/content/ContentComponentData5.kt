/*
 * Wraps an optional content component as Apollo query response data.
 */
package app.content

import com.apollographql.apollo3.api.Query

/**
 * Implementing Query.Data lets Apollo use it as a query's result.
 */
data class ContentComponentData5(
    val contentComponent: ContentComponent5?
) : Query.Data {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
