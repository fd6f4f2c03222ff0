/*
 * Holds the same four nullable color strings as ColorData32, but toString prints them under the
 * label ColorData.
 */
package app.content

data class ColorData6(
	val contrast: String?,
	val palette: String?,
	val extendedContrast: String?,
	val colorHexValue: String?
) {
	override fun toString(): String =
		"ColorData(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
}
