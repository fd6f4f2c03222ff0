/*
 * Wraps one nullable image URL and prints it with the NavImage tag.
 */
package app.content

data class NavImage7(
    val url: String?
) {
    override fun toString(): String = "NavImage(url=$url)"
}
