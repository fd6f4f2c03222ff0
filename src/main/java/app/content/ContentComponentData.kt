/*
 * An Apollo query result holding one nullable ContentComponentTopOffers, which toString prints
 * under the name Data.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class ContentComponentData(
    val contentComponent: ContentComponentTopOffers?
) : Query.Data {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
