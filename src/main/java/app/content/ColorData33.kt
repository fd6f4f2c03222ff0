/*
 * Carries four optional color settings, including a hex value, all as nullable strings.
 */
package app.content

data class ColorData33(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?,
)
