/*
 * Serializable body for adding a product to the basket, optionally naming a store.
 */
package app.basket.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddItemToBasketRequest(
    val productId: String,
    val quantity: Int,

    @SerialName(value = "c_fromStoreId")
    val fromStoreId: String? = null,
) {
    /**
     * Secondary constructor fixes quantity at 1, so callers pass only the product and the store.
     */
    constructor(
        productId: String,
        fromStoreId: String?,
    ) : this(
        productId,
        1,
        fromStoreId,
    )
}
