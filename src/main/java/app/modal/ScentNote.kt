package app.modal

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * imageLabel is always written even when empty, and a payload lacking it fails to decode despite
 * the default.
 */
@Serializable
data class ScentNote(
    val label: String,
    val imagePath: String, // Representing the image path as a string
    @Required val imageLabel: String = ""
)
