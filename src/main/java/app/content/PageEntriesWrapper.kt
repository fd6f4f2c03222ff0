/*
 * Serves as an Apollo query result that holds optional PageEntries, which is null when absent.
 */
package app.content

import com.apollographql.apollo3.api.Query

public data class PageEntriesWrapper(
  public val pageEntries: PageEntries?
) : Query.Data {
  public override fun toString(): String = "Data(pageEntries=$pageEntries)"
}
