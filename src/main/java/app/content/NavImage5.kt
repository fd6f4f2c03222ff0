/*
 * Holds one nullable image URL, printed under the label NavImage2.
 */
package app.content

data class NavImage5(
    val url: String?
) {
    override fun toString(): String {
        return "NavImage2(url=$url)"
    }
}
