/*
 * Holds a nullable image path, alt text and image type.
 */
package app.content

data class Image2(
    val path: String?,
    val altText: String?,
    val imageType: String?
) {
    override fun toString(): String = "Image(path=$path, altText=$altText, imageType=$imageType)"
}
