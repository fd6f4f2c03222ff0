/*
 * Immutable video record with every field nullable: identifiers, file and URL, text metadata, a
 * Double duration, images, poster, text tracks and custom attributes.
 */
package app.content

data class Video(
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
    val poster: Poster3?,
    val link: String?,
    val state: String?,
    val textTracks: TextTracks3?,
    val economics: String?,
    val customAttribute: CustomAttribute2?,
)
