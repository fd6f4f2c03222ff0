/*
 * Pairs a required contentTypeUid with an optional detailed navigation item.
 */
package app.content

data class NavigationListItem(
    val contentTypeUid: String,
    val navigationItem: NavigationItemDetailed?,
)
