/*
 * Social proof payload with an optional lookbackMinutes, a required proofType, and a required
 * product list encoded under the key products.
 */
package rendavo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SocialProofDataSerializer::class)
data class SocialProofData(
    val lookbackMinutes: Long? = null,
    val proofType: String,
    @SerialName("products")
    val socialProofProducts: List<SocialProofProduct>
)
