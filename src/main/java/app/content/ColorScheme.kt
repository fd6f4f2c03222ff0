/*
 * Has the same four color fields as ColorDetails, but toString prints ColorData1, and the two
 * types never compare equal.
 */
package app.content

data class ColorScheme(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?
) {
    override fun toString(): String =
        "ColorData1(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
}
