/*
 * Holds an image's optional size, url and title. hashCode and toString list url first instead of
 * following constructor order.
 */
package app.content

public data class Image5(
  public val width: Int?,
  public val height: Int?,
  public val url: String?,
  public val title: String?,
) {
  // Hashes in url, title, width, height order.
  public override fun hashCode(): Int {
    // Each null field adds 0, so an image with every field null hashes to 0.
    var result = url?.hashCode() ?: 0
    result = result * 31 + (title?.hashCode() ?: 0)
    result = result * 31 + (width?.hashCode() ?: 0)
    result = result * 31 + (height?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "Image(url=$url, title=$title, width=$width, height=$height)"
}
