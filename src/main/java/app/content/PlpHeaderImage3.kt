/*
 * Describes a header image file with its URL, title, selection flag, width, height and content
 * type, all nullable.
 */
package app.content

data class PlpHeaderImage3(
    val uid: String?,
    val contentTypeId: String?,
    val fileName: String?,
    val url: String?,
    val title: String?,
    val selected: Boolean?,
    val width: Int?,
    val height: Int?,
    val contentType: String?,
)
