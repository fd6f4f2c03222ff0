/*
 * Carries nullable paging figures: total count, offset and page size.
 */
package app.content

data class PageInfo2(
    val totalCount: Int?,
    val offset: Int?,
    val pageSize: Int?
) {
    override fun toString(): String = "PageInfo(totalCount=$totalCount, offset=$offset, pageSize=$pageSize)"
}
