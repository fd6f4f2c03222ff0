/*
 * Describes a video whose fields are all nullable, including a Double duration and a Poster2;
 * toString labels it Video.
 */
package app.content

public data class Video3 (
    val uid: String?,
    val videoTypeID: String?,
    val videoUrl: String?,
    val title: String?,
    val duration: Double?,
    val poster: Poster2?
) {
    override fun toString(): String =
        "Video(uid=$uid, videoTypeID=$videoTypeID, videoUrl=$videoUrl, title=$title, duration=$duration, poster=$poster)"
}
