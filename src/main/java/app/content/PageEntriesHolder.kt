package app.content

import graphql.core.r_2

/**
 * Query root holding a single home page entry rather than a PageEntries collection.
 */
public data class PageEntriesHolder(
  public val pageEntries: HomePageEntry?
) : r_2 {
  /**
   * Output matches PageEntriesWrapper's Data form, so logs alone cannot distinguish them.
   */
  public override fun toString(): String = "Data(pageEntries=$pageEntries)"
}
