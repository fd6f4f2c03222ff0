/*
 * Wraps one nullable image URL and prints it with the NavImage2 tag.
 */
package app.content

data class NavImageUrl(
    val url: String?
) {
    override fun toString(): String = "NavImage2(url=$url)"
}
