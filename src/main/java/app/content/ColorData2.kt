/*
 * Same shape as ColorData1, yet a separate type, so values of one cannot stand in for the other.
 */
package app.content

data class ColorData2(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?
)
