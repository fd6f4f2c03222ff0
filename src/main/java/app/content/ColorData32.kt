/*
 * Holds four optional color strings; toString labels them ColorData3, so logs show that name
 * rather than ColorData32.
 */
package app.content

data class ColorData32(
	val contrast: String?,
	val palette: String?,
	val extendedContrast: String?,
	val colorHexValue: String?
) {
	override fun toString(): String =
		"ColorData3(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
}
