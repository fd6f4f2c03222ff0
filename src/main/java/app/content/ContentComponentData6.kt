package app.content

import com.apollographql.apollo3.api.Query

/**
 * Typed as Query.Data; the component may be null.
 */
data class ContentComponentData6(
    val contentComponent: ContentComponent7?
) : Query.Data {
    /**
     * Logs print the generic Data label.
     */
    override fun toString(): String = "Data(contentComponent=${contentComponent})"
}
