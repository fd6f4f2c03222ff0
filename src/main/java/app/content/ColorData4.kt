/*
 * Four nullable color strings; data-class equality and hashing use all four fields.
 */
package app.content

data class ColorData4(
    val contrast: String?,
    val palette: String?,
    val extendedContrast: String?,
    val colorHexValue: String?,
)
