/*
 * Holds the same label and value pair, with toString naming it ImageBadgePosition.
 */
package app.content

data class ImageBadgePosition3(

	val label: String?,
	val value: String?
) {
    override fun toString(): String {
        return "ImageBadgePosition(label=$label, value=$value)"
    }
}
