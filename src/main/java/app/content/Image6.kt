/*
 * Holds an image source with optional width and height; toString prints it under the label Image1.
 */
package app.content

data class Image6(
    val src: String?,
    val width: Int?,
    val height: Int?,
) {
    override fun toString(): String = "Image1(src=$src, width=$width, height=$height)"
}
