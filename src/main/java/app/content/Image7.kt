/*
 * Immutable description of an image asset: identifiers, file name, URL, title, selection flag,
 * pixel size and content type, any of which may be null.
 */
package app.content

data class Image7(
    val uid: String?,
    val contentTypeID: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?
) {
    /**
     * The string form lists every field in declaration order.
     */
    override fun toString(): String =
        "Image2(uid=$uid, contentTypeID=$contentTypeID, fileName=$fileName, url=$url, title=$title, " +
            "selected=$selected, width=$width, height=$height, contentType=$contentType)"
}
