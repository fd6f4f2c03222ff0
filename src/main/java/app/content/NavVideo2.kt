/*
 * Holds a video's uid, type id, URL, title and duration, each of which may be null.
 */
package app.content

data class NavVideo2(
    val uid: String?,
    val videoTypeID: String?,
    val videoUrl: String?,
    val title: String?,
    val duration: Double?
) {
    /**
     * Prints with the NavVideo tag; NavVideoDetail has the same fields but prints NavVideo1.
     */
    override fun toString(): String =
        "NavVideo(uid=$uid, videoTypeID=$videoTypeID, videoUrl=$videoUrl, title=$title, duration=$duration)"
}
