/*
 * Five nullable fields for a wish-list add request, encoded and decoded by
 * SlasAddProductToWishListRequestBodySerializer, which the annotation selects.
 */
package app.model.serializers2

import kotlinx.serialization.Serializable

@Serializable(with = SlasAddProductToWishListRequestBodySerializer::class)
data class SlasAddProductToWishListRequestBody(
    var productId: String? = null,
    var priority: Int? = null,
    var `public`: Boolean? = null,
    var quantity: Int? = null,
    var type: String? = null
) {
    companion object
}
