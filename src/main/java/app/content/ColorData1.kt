/*
 * Holds three nullable string fields, compared and copied as data-class values.
 */
package app.content

data class ColorData1(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?
)
