/*
 * Nullable media type string alongside optional image and video values.
 */
package app.content

data class Header (
    val mediaType: String?,
    val image: Image5?,
    val video: Video3?
)
