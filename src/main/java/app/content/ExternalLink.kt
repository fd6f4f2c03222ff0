/*
 * Holds a nullable link type, title and href. Instances are equal only when all three strings
 * match, and null equals null.
 */
package app.content

class ExternalLink(
  val linkType: String?,
  val title: String?,
  val href: String?,
) {
  override fun toString(): String {
    return "ExternalLink(" +
        "linkType=" + linkType +
        ", " +
        "title=" + title +
        ", " +
        "href=" + href +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ExternalLink) {
      return false
    }
    val that = obj
    return linkType == that.linkType && title == that.title && this.href == that.href
  }

  override fun hashCode(): Int {
    // The hash folds linkType, title and href in turn, and each null contributes 0.
    var h = linkType?.hashCode() ?: 0
    h = h * 31 + (title?.hashCode() ?: 0)
    h = h * 31 + (href?.hashCode() ?: 0)
    return h
  }

}
