/*
 * Apollo query result holding one nullable product detail page entry, printed under the name Data.
 */
package app.content

import com.apollographql.apollo3.api.Query

data class PageEntriesData(
    val pageEntries: ProductDetailPageEntry?
) : Query.Data {
    override fun toString(): String = "Data(pageEntries=$pageEntries)"
}
