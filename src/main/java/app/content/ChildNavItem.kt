/*
 * Pairs a __typename with a required, non-null navigation list item.
 */
package app.content

data class ChildNavItem(
    val typename: String,
    val navigationListItem: OnNavigationListItem
) {
    override fun toString() = "ChildNavItem(__typename=$typename, onNavigationListItem=$navigationListItem)"
}
