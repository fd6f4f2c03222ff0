/*
 * Describes an image file by its ids, file name, URL, title, selection flag, width, height and
 * content type, all of them nullable.
 */
package app.content

data class ImageFile5(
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
     * Prints all nine fields under the label ImageFile.
     */
    override fun toString(): String =
        "ImageFile(uid=$uid, contentTypeID=$contentTypeID, fileName=$fileName, url=$url, title=$title, selected=$selected, width=$width, height=$height, contentType=$contentType)"
}
