/*
 * Holds a nullable image url and selection flag, compared and hashed field by field.
 */
package app.content

class IconImage(
  val url: String?,
  val selected: Boolean?,
) {
  override fun toString(): String {
    return "IconImage(" +
        "url=" + url +
        ", " +
        "selected=" + selected +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is IconImage) {
      return false
    }
    val that = obj
    return url == that.url && this.selected == that.selected
  }

  override fun hashCode(): Int {
    var h = url?.hashCode() ?: 0
    // With url null and selected true, the hash is 0*31 + 1231 = 1231.
    h = h * 31 + (selected?.hashCode() ?: 0)
    return h
  }

}
