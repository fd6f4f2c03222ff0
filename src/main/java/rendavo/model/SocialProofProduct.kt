package rendavo.model

import kotlinx.serialization.Serializable

/**
 * Count is a Double, so it may hold non-integer values. Read and written by the hand-written
 * [SocialProofProductSerializer], as the social proof answer's list reads it.
 */
@Serializable(with = SocialProofProductSerializer::class)
data class SocialProofProduct(
    val count: Double,
    val productId: String
) {
    /**
     * Empty companion kept so extensions can attach to SocialProofProduct.Companion.
     */
    companion object
}
