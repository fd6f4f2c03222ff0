/*
 * Holds nullable contrast and palette strings, and prints them under the label ColorData1.
 */
package app.content

data class ColorData12(
    val contrast: String?,
    val palette: String?
) {
    override fun toString(): String = "ColorData1(contrast=$contrast, palette=$palette)"
}
