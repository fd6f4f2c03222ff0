/*
 * Holds image metadata in which every field, including width and height, is nullable, so an
 * instance may carry no data.
 */
package app.content

data class ImageAsset(
    val uid: String?,
    val contentTypeID: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?,
) {
    /**
     * Label is Image, the same as ImageChoice uses.
     */
    override fun toString(): String =
        "Image(uid=$uid, contentTypeID=$contentTypeID, fileName=$fileName, url=$url, title=$title" +
            ", selected=$selected, width=$width, height=$height, contentType=$contentType)"
}
