/*
 * Apollo query result holding one nullable content component; its toString prints it under the
 * name Data.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class ContentComponentData2(
    val contentComponent: ContentComponent?
) : Query.Data {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
