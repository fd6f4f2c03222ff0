/*
 * Wraps an optional NavigationItemChildren, and toString prints it under the label
 * OnNavigationListItem.
 */
package app.content

data class NavigationListItem2(
	val navigationItem: NavigationItemChildren?
) {
	override fun toString(): String = "OnNavigationListItem(navigationItem=$navigationItem)"
}
