/*
 * Holds one optional image URL; the custom toString labels it ImageFile.
 */
package app.content

data class ImageFile3(
    val url: String?
) {
    override fun toString(): String = "ImageFile(url=$url)"
}
