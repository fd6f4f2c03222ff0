/*
 * Navigation entry with title, label, headline and three nullable lists; levelContent and
 * iconImage allow null elements but childNavItems does not. Like NavigationItemChildren, it prints
 * as NavigationItem.
 */
package app.content

data class NavigationItemDetailed(

  val title: String?,

  val navLabel: String?,

  val childNavItemsHeadline: String?,

  val childNavItems: List<ChildNavItem>?,

  val levelContent: List<LevelContent?>?,

  val iconImage: List<IconImage?>?,
) {
  override fun toString(): String =
    "NavigationItem(title=$title, navLabel=$navLabel, childNavItemsHeadline=$childNavItemsHeadline, childNavItems=$childNavItems, levelContent=$levelContent, iconImage=$iconImage)"
}
