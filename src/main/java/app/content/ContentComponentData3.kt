/*
 * Wraps one nullable content component as an Apollo query's response data.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class ContentComponentData3(
    val contentComponent: ContentComponent2?
) : Query.Data {
    override fun toString(): String {
        return "Data(contentComponent=$contentComponent)"
    }
}
