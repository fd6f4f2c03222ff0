package app.content

import com.apollographql.apollo3.api.Query

/**
 * Implements Query.Data; toString reports it as Data, not the class name.
 */
data class ContentDataHolder(
    val contentComponent: ContentComponent4?,
) : Query.Data {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
