/*
 * Holds two nullable integers, so an absent value stays null rather than becoming zero.
 */
package app.content

data class PageInfo(
    val totalCount: Int?,
    val offset: Int?
)
