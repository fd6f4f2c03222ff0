/*
 * Pairs a Meta with a ResponseData, both required; SocialProofResponseSerializer encodes them.
 */
package rendavo.model

import kotlinx.serialization.Serializable

@Serializable(with = SocialProofResponseSerializer::class)
data class SocialProofResponse(
    val meta: Meta,
    val responseData: ResponseData
){
    companion object
}
