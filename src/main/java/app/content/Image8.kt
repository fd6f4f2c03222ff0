/*
 * Describes an image asset whose metadata, including width and height, may all be null.
 */
package app.content

data class Image8(
    val uid: String?,
    val contentTypeId: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?
) {
    /**
     * Prints the class as Image and contentTypeId as contentTypeID, so log output differs from the
     * property names.
     */
    override fun toString(): String =
        "Image(uid=$uid, contentTypeID=$contentTypeId, fileName=$fileName, url=$url, title=$title, selected=$selected, width=$width, height=$height, contentType=$contentType)"
}
