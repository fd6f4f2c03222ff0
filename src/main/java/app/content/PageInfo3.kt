/*
 * Paging counters, both nullable; toString prints the label PageInfo without 3.
 */
package app.content

data class PageInfo3(
  val totalCount: Int?,
  val offset: Int?
) {
  override fun toString(): String = "PageInfo(totalCount=$totalCount, offset=$offset)"
}
