package rendavo.model

import kotlinx.serialization.Serializable

/**
 * Plugin-generated serializer; count is a Double, so fractional values decode without loss.
 */
@Serializable
data class SocialProofProduct(
    val count: Double,
    val productId: String
) {
    /**
     * Empty companion kept so extensions can attach to SocialProofProduct.Companion.
     */
    companion object
}
