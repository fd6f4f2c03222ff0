/*
 * Holds a video poster's source and size, all nullable; toString prints it under the label Poster.
 */
package app.content

data class Poster4(
    val src: String?,
    val width: Int?,
    val height: Int?,
) {
    override fun toString(): String = "Poster(src=$src, width=$width, height=$height)"
}
