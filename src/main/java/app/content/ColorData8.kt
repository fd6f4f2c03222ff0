/*
 * Holds optional color settings matching the colorData selection: contrast, palette, extended
 * contrast and hex value.
 */
package app.content

data class ColorData8(

	val contrast: String?,
	val palette: String?,
	val extendedContrast: String?,
	val colorHexValue: String?
) {
    override fun toString(): String {
        return "ColorData(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
    }
}
