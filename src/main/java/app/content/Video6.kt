/*
 * Mirrors the video selection in the VideoLargeCardContent query text, with one nullable property
 * per selected field, in the same order. Images stay an untyped list, while poster, textTracks and
 * customAttribute have their own types, and toString prints the name Video.
 */
package app.content

data class Video6(

	val uid: String?,
	val videoTypeID: String?,
	val fileName: String?,
	val videoUrl: String?,
	val title: String?,
	val complete: Boolean?,
	val adkeys: String?,
	val longDescription: String?,
	val duration: Double?,
	val images: List<Any?>?,
	val poster: Poster?,
	val link: String?,
	val state: String?,
	val textTracks: TextTracks2?,
	val economics: String?,
	val customAttribute: CustomAttribute3?
) {
    override fun toString(): String {
        return "Video(uid=$uid, videoTypeID=$videoTypeID, fileName=$fileName, videoUrl=$videoUrl, title=$title, complete=$complete, adkeys=$adkeys, longDescription=$longDescription, duration=$duration, images=$images, poster=$poster, link=$link, state=$state, textTracks=$textTracks, economics=$economics, customAttribute=$customAttribute)"
    }
}
