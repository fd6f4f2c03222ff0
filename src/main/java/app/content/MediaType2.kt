/*
 * Holds a media type label with an optional image and video.
 */
package app.content

data class MediaType2(
    val mediaType: String?,
    val image: Image8?,
    val video: Video6?
) {
    override fun toString() = "MediaType(mediaType=$mediaType, image=$image, video=$video)"
}
