/*
 * Holds four nullable color strings: contrast, palette, extended contrast and a hex value.
 */
package app.content

data class ColorData22(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?
) {
    /**
     * Printed output is labelled ColorData2, not with the class name.
     */
    override fun toString(): String =
        "ColorData2(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
}
