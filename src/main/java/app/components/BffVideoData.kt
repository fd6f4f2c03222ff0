package app.components

/**
 * Internal class representing the content fields of the video component
 * @property title Video title
 * @property uid Video ID
 * @property videoTypeID Video type ID of the component
 * @property videoUrl Video URL
 * @property duration Video duration
 * @property thumbImage [BffImageData] containing information about the image attached to the video
 */
data class BffVideoData(
    val title: String,
    val uid: String,
    val videoTypeID: String,
    val videoUrl: String,
    val duration: Double,
    val thumbImage: BffImageData?,
) : BffMediaData()
