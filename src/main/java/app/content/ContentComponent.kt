/*
 * Pairs a non-null __typename with an optional NavigationListItem2 variant, and compares and
 * hashes by both.
 */
package app.content

class ContentComponent(
  val __typename: String,
  val onNavigationListItem: NavigationListItem2?,
) {
  override fun toString(): String {
    return "ContentComponent(" +
        "__typename=" + __typename +
        ", " +
        "onNavigationListItem=" + onNavigationListItem +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ContentComponent) {
      return false
    }
    val that = obj
    return __typename == that.__typename && this.onNavigationListItem == that.onNavigationListItem
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    // With no navigation item, the result is __typename.hashCode() * 31 + 0.
    h = h * 31 + (onNavigationListItem?.hashCode() ?: 0)
    return h
  }

}
