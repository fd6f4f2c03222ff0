/*
 * Holds an optional label and value pair used for badge positioning.
 */
package app.content

data class ImageBadgePosition2(

	val label: String?,
	val value: String?
)
