/*
 * An Apollo query result with one nullable ContentComponentVisualNavigation; toString labels it
 * Data, not ContentComponentDataV2.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class ContentComponentDataV2(
    val contentComponent: ContentComponentVisualNavigation?
) : Query.Data {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
