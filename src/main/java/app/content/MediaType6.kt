/*
 * Pairs a media type string with an optional image and an optional video.
 */
package app.content

data class MediaType6(
	val mediaType: String?,
	val image: ImageAsset?,
	val video: Video2?
) {
	override fun toString(): String = "MediaType(mediaType=$mediaType, image=$image, video=$video)"
}
