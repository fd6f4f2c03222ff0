package app.content

/**
 * Holds a nullable href and title. Equality needs both to match, and the hash folds href first,
 * then title.
 */
class InternalLink(
  val href: String?,
  val title: String?,
) {
  override fun toString(): String {
    return "InternalLink(" +
        "href=" + href +
        ", " +
        "title=" + title +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is InternalLink) {
      return false
    }
    val that = obj
    return href == that.href && title == that.title
  }

  override fun hashCode(): Int {
    var h = href?.hashCode() ?: 0
    // For href "a" (97) and title null, the hash is 97*31 + 0 = 3007.
    h = h * 31 + (title?.hashCode() ?: 0)
    return h
  }

}
