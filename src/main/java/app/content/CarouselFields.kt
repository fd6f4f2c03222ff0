/*
 * Holds one carousel entry: its uid and content type id, an optional title and locale, and untyped
 * foreground and background image lists.
 */
package app.content

data class CarouselFields(
    val uid: String,
    val contentTypeId: String,
    val title: String?,
    val locale: String?,
    val foregroundImages: List<Any?>?,
    val backgroundImages: List<Any?>?
)
