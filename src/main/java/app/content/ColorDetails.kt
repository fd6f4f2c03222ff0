/*
 * Holds four optional color strings, and toString prints them under ColorData2 to tell them apart
 * from ColorScheme.
 */
package app.content

data class ColorDetails(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?
) {
    override fun toString(): String =
        "ColorData2(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
}
