/*
 * Describes one image with optional height, alt text, width and source.
 */
package app.config.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageApiModel(
    val height: Int? = null,
    val alt: String? = null,
    val width: Int? = null,
    val src: String? = null
) {
    companion object
}
