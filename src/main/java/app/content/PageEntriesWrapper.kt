package app.content

import graphql.core.r_2

/**
 * Top-level query result holding page entries; null when the response lacks them.
 */
public data class PageEntriesWrapper(
  public val pageEntries: PageEntries?
) : r_2 {
  /**
   * Prints as Data, identical to PageEntriesHolder output, despite the different entry type.
   */
  public override fun toString(): String = "Data(pageEntries=$pageEntries)"
}
