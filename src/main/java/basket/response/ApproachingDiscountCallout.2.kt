package basket.response

import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer is used here. Both fields default to null, so either may be
 * absent from the input.
 */
@Serializable
data class ApproachingDiscountCallout(
    val calloutMsg: String? = null,
    val details: String? = null
)
