package bottomnavigation.models

import kotlinx.serialization.Serializable

/**
 * Represents a background image for a shop card, including its type and image URL.
 * This data class is used to define the background image properties within a shop card.
 */
@Serializable(with = BackgroundImageSerializer::class)
data class BackgroundImage(
    val type: String?,
    val image: String?,
)
