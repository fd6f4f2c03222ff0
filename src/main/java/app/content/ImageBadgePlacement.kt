/*
 * Holds a nullable label and value pair; data class equality compares both.
 */
package app.content

data class ImageBadgePlacement(
    val label: String?,
    val value: String?
)
