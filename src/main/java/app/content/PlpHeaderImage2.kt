/*
 * Holds an optional header image URL and title.
 */
package app.content

data class PlpHeaderImage2(
    val url: String?,
    val title: String?
) {
    /**
     * The printed tag is PlpHeaderImage1.
     */
    override fun toString(): String = "PlpHeaderImage1(url=$url, title=$title)"
}
