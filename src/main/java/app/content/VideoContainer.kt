/*
 * Wraps a single optional nav video detail.
 */
package app.content

data class VideoContainer (
    val navVideo: NavVideoDetail?
) {
    /**
     * Output is labelled Videos1 rather than the class name.
     */
    override fun toString(): String = "Videos1(navVideo=$navVideo)"
}
