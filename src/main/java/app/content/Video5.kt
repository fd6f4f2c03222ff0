package app.content

/** Read and written by VideoAdapter7. */
data class Video5(
    val uid: String?,
    val videoTypeId: String?,
    val fileName: String?,
    val videoUrl: String?,
    val title: String?,
    val complete: Boolean?,
    val adkeys: String?,
    val longDescription: String?,
    val duration: Double?,
    val images: List<Image3?>?,
    val poster: Poster3?,
    val link: String?,
    val state: String?,
    val textTracks: TextTracks3?,
    val economics: String?,
    val customAttribute: CustomAttribute2?,
)
