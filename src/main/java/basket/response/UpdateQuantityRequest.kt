/*
 * Quantity update body with an optional store id and quantity, handled by
 * UpdateQuantityRequestSerializer.
 */
package basket.response

import kotlinx.serialization.Serializable

@Serializable(with = UpdateQuantityRequestSerializer::class)
data class UpdateQuantityRequest(
    val fromStoreId: String? = null,
    val quantity: Int? = null
) {
    companion object
}
