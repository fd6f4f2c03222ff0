package app.content

/**
 * Wraps one nullable path string, and two instances are equal exactly when their paths are equal.
 */
class Images2(
  val path: String?,
) {
  override fun toString(): String {
    return "Images(" +
        "path=" + path +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is Images2) {
      return false
    }
    val that = obj
    return path == that.path
  }

  override fun hashCode(): Int {
    return path?.hashCode() ?: 0
  }

}
