/*
 * Links a nested navigation item to its uid and content type uid, and the nested item may be
 * absent.
 */
package app.content

/**
 * Represents nested Navigation Items
 */
public data class ChildNavItem2(
  public val uid: String,
  public val contentTypeUid: String,
  public val navigationItem: NavigationItem1?
) {
  /**
   * Prints under the name ChildNavItem, without the 2 suffix.
   */
  public override fun toString(): String =
      "ChildNavItem(uid=$uid, contentTypeUid=$contentTypeUid, navigationItem=$navigationItem)"
}
