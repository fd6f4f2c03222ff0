/*
 * A label and value pair, both nullable; printed as VideoBadgePosition1.
 */
package app.content

data class VideoBadgePosition(
    val label: String?,
    val value: String?
) {
    override fun toString(): String = "VideoBadgePosition1(label=$label, value=$value)"
}
