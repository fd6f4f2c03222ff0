package app.content

/**
 * Unlike Video, this shape holds a single poster and no images, text tracks or custom attribute.
 */
data class VideoSummary(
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
    val poster: PosterImage?,
)
