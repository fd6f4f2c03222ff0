/*
 * Describes a video and its metadata: identifiers, file name and URL, title and description,
 * duration, images, poster, text tracks, state and custom attributes; every field is nullable, so
 * readers must handle absent values.
 */
package app.content

data class Video2(
    val uid: String?,
    val videoTypeId: String?,
    val fileName: String?,
    val videoUrl: String?,
    val title: String?,
    val complete: Boolean?,
    val adkeys: String?,
    val longDescription: String?,
    val duration: Double?,
    val images: List<Any?>?,
    val poster: Poster4?,
    val link: String?,
    val state: String?,
    val textTracks: TextTracks?,
    val economics: String?,
    val customAttribute: CustomAttribute?
) {
    /**
     * Labels the output Video and writes the key as videoTypeID, which differs from the property
     * name videoTypeId.
     */
    override fun toString(): String =
        "Video(uid=$uid, videoTypeID=$videoTypeId, fileName=$fileName, videoUrl=$videoUrl, title=$title" +
            ", complete=$complete, adkeys=$adkeys, longDescription=$longDescription, duration=$duration, images=$images" +
            ", poster=$poster, link=$link, state=$state, textTracks=$textTracks, economics=$economics" +
            ", customAttribute=$customAttribute)"
}
