/*
 * Holds the same two nullable strings as ImageBadgePosition, but an instance of one class never
 * equals an instance of the other.
 */
package app.content

data class ImageBadgePosition1(
	val label: String?,
	val value: String?
)
