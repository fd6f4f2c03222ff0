/*
 * Groups four optional color descriptors for one color entry, and any of them may be null.
 */
package app.content

public data class ColorData9(
  public val contrast: String?,
  public val palette: String?,
  public val extendedContrast: String?,
  public val colorHexValue: String?
) {
  /**
   * Labels the output ColorData, and null fields print as the text null.
   */
  public override fun toString(): String =
      "ColorData(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
}
