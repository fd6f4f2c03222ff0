/*
 * Pairs a required __typename with an optional bottom-nav list item, printed under
 * onBottomNavListItem.
 */
package app.content

data class PageEntries(
    val __typename: String,
    val bottomNavListItem: BottomNavListItem?
) {
    override fun toString(): String =
        "PageEntries(__typename=${__typename}, onBottomNavListItem=${bottomNavListItem})"
}
