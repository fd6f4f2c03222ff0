/*
 * Nine nullable fields: strings, a selected flag, and Int width and height.
 */
package app.content

data class GreetingImage(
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
