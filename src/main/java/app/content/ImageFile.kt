/*
 * Nullable url and title strings plus Int width and height, any of which may be absent.
 */
package app.content

data class ImageFile(
    val url: String?,
    val title: String?,
    val width: Int?,
    val height: Int?
)
