/*
 * Video record with optional identifiers, URL, description, duration and poster, and every field
 * can be null.
 */
package app.content

data class Video4(
    val uid: String?,
    val videoTypeId: String?,
    val videoUrl: String?,
    val longDescription: String?,
    val duration: Double?,
    val poster: PosterSource?
) {
    /**
     * Prints the class as Video1 and videoTypeId as videoTypeID.
     */
    override fun toString(): String =
        "Video1(uid=$uid, videoTypeID=$videoTypeId, videoUrl=$videoUrl, longDescription=$longDescription, duration=$duration, poster=$poster)"
}
