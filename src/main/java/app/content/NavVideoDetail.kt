/*
 * Holds the same nullable video fields as NavVideo2.
 */
package app.content

data class NavVideoDetail(
    val uid: String?,
    val videoTypeID: String?,
    val videoUrl: String?,
    val title: String?,
    val duration: Double?
) {
    /**
     * Only this NavVideo1 tag sets its printed form apart from NavVideo2.
     */
    override fun toString(): String =
        "NavVideo1(uid=$uid, videoTypeID=$videoTypeID, videoUrl=$videoUrl, title=$title, duration=$duration)"
}
