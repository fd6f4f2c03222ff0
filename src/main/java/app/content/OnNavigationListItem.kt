/*
 * Navigation list entry with required identifiers and an optional image item.
 */
package app.content

data class OnNavigationListItem(
  val uid: String,
  val contentTypeUid: String,
  val navigationItem: NavigationItemImage?
)
