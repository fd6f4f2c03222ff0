package app.components

/**
 * Internal class for the image part of the badge
 * @property value Value of the image placement
 * @property label Label for the image placement
 */
data class ImageBadgePlacement(
    val value: String,
    val label: String,
)
