/*
 * Three nullable strings, id, productId and type, encoded and decoded by
 * SlasAddProductToWishListApiModelSerializer, which the annotation selects.
 */
package app.model.serializers2

import kotlinx.serialization.Serializable

@Serializable(with = SlasAddProductToWishListApiModelSerializer::class)
data class SlasAddProductToWishListApiModel(
    var id: String? = null,
    var productId: String? = null,
    var type: String? = null
) {
    companion object
}
