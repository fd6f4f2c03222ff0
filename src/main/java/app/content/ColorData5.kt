/*
 * Holds three optional string color settings; toString drops the numeric suffix from its label.
 */
package app.content

data class ColorData5(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
) {
    override fun toString(): String =
        "ColorData(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast)"
}
