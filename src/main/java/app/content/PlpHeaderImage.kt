/*
 * Describes a header image asset by ids, file name, URL, title, selection flag, width, height and
 * content type, all nullable.
 */
package app.content

data class PlpHeaderImage(
    val uid: String?,
    val contentTypeID: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?
)
