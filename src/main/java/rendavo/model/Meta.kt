package rendavo.model

import kotlinx.serialization.Serializable

/**
 * Decoding goes through MetaSerializer, so code is in effect optional.
 */
@Serializable(with = MetaSerializer::class)
data class Meta(val code: Int)
