/*
 * Holds a media type string with optional video and image parts.
 */
package app.content

data class ProductMedia(
    val mediaType: String?,
    val video: VideoSummary?,
    val image: Image7?
)
