/*
 * Holds an image asset's identifiers, file name, URL, title, selection flag, pixel size and
 * content type, all nullable.
 */
package app.content

data class NavImage2(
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
     * Prints as NavImage, using the contentTypeID spelling.
     */
    override fun toString() = "NavImage(uid=$uid, contentTypeID=$contentTypeId, " +
        "fileName=$fileName, url=$url, title=$title, selected=$selected, " +
        "width=$width, height=$height, contentType=$contentType)"
}
