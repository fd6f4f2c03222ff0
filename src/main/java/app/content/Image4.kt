/*
 * Holds a nullable image url and title with integer width and height.
 */
package app.content

data class Image4 (
    val url: String?,
    val title: String?,
    val width: Int?,
    val height: Int?
) {
    /**
     * Output is labelled Image1.
     */
    override fun toString(): String =
        "Image1(url=$url, title=$title, width=$width, height=$height)"
}
