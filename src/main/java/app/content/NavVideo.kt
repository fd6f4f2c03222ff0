/*
 * Holds metadata for one navigation video, all fields nullable, including a Double duration, and
 * it keeps the generated data-class text form.
 */
package app.content

data class NavVideo(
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
    val economics: String?
)
