package rendavo.model

import kotlinx.serialization.Serializable

/**
 * Count is a Double, so it may hold non-integer values.
 */
@Serializable(with = SocialProofProductSerializer::class)
data class SocialProofProduct(val count: Double, val productId: String)
