/*
 * Wraps one nullable url, so equality and hash depend only on that string, and a null url hashes
 * to 0.
 */
package app.content

class ImageFile2(
  val url: String?,
) {
  override fun toString(): String {
    return "ImageFile1(" +
        "url=" + url +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ImageFile2) {
      return false
    }
    val that = obj
    return url == that.url
  }

  override fun hashCode(): Int {
    return url?.hashCode() ?: 0
  }

}
