/*
 * Navigation entry with label, headline and two nullable lists; levelContent may hold null
 * elements, childNavItems may not. toString labels it NavigationItem.
 */
package app.content

data class NavigationItemChildren(

  val navLabel: String?,

  val childNavItemsHeadline: String?,

  val levelContent: List<LevelContent?>?,

  val childNavItems: List<ChildNavItem2>?,
) {
  override fun toString(): String =
    "NavigationItem(navLabel=$navLabel, childNavItemsHeadline=$childNavItemsHeadline, levelContent=$levelContent, childNavItems=$childNavItems)"
}
