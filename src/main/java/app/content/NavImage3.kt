/*
 * Holds metadata for one navigation image: identifiers, file name, URL, title, a selection flag,
 * width, height and content type, with every field optional.
 */
package app.content

data class NavImage3(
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
    override fun toString(): String =
        "NavImage(uid=$uid, contentTypeID=$contentTypeID, fileName=$fileName, url=$url, title=$title, selected=$selected, width=$width, height=$height, contentType=$contentType)"
}
