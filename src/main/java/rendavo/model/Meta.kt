package rendavo.model

import kotlinx.serialization.Serializable

/**
 * Decoding goes through MetaSerializer, which requires code: a missing code is a missing-field error.
 */
@Serializable(with = MetaSerializer::class)
data class Meta(val code: Int)
