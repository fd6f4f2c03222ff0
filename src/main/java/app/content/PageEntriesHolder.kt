/*
 * Serves as an Apollo query result that holds optional home page entries.
 */
package app.content

import com.apollographql.apollo3.api.Query

public data class PageEntriesHolder(
  public val pageEntries: HomePageEntry?
) : Query.Data {
  public override fun toString(): String = "Data(pageEntries=$pageEntries)"
}
