/*
 * Describes one image by its source, alternative text, width and height.
 */
package app.config3

data class ImageData(
    val height: Int,
    val alt: String,
    val width: Int,
    val src: String,
)
