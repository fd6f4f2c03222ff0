package app.content

/** Read and written by VideoAdapter9. */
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
