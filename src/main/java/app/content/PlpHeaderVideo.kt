/*
 * Describes a header video with its file, URL, title, description and playback fields. Every
 * property is nullable, so callers must handle absent values.
 */
package app.content

data class PlpHeaderVideo(
    val uid: String?,
    val videoTypeID: String?,
    val fileName: String?,
    val videoUrl: String?,
    val title: String?,
    val complete: Boolean?,
    val adkeys: String?,
    val longDescription: String?,
    val duration: Double?,
    val link: String?,
    val state: String?,
    val economics: String?,
)
