/*
 * Holds three nullable color strings with value semantics: two instances are equal when contrast,
 * palette and extendedContrast all match, and the hash mixes the same three fields.
 */
package app.content

class ColorData(
  val contrast: String?,
  val palette: String?,
  val extendedContrast: String?,
) {
  override fun toString(): String {
    return "ColorData(" +
        "contrast=" + contrast +
        ", " +
        "palette=" + palette +
        ", " +
        "extendedContrast=" + extendedContrast +
        ")"
  }

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is ColorData) {
      return false
    }
    val that = obj
    return contrast == that.contrast && palette == that.palette && this.extendedContrast == that.extendedContrast
  }

  override fun hashCode(): Int {
    // Null fields add 0. For example, contrast null, palette "a" (hash 97) and extendedContrast
    // null give (0*31+97)*31+0 = 3007.
    var h = contrast?.hashCode() ?: 0
    h = h * 31 + (palette?.hashCode() ?: 0)
    h = h * 31 + (extendedContrast?.hashCode() ?: 0)
    return h
  }

}
