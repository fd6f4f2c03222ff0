/*
 * Holds label and value strings for a badge position, both nullable, with generated equality and
 * hashing.
 */
package app.content

data class ImageBadgePosition(
	val label: String?,
	val value: String?
)
