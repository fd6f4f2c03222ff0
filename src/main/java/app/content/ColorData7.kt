/*
 * Same four nullable fields as ColorData4, yet a separate type that cannot be passed where
 * ColorData4 is expected.
 */
package app.content

data class ColorData7(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?,
)
