/*
 * Serializable cart request with a store ID, where each property is sent under a c_-prefixed JSON
 * key.
 */
package app.basket.request

import kotlinx.serialization.SerialName

/**
 * The class-level SerialName replaces the Kotlin class name in this type's serial descriptor.
 */
@kotlinx.serialization.Serializable
@SerialName("com.dorsazo.bbw.repository.basket.network.model.request.BasketTransactionCartWithStoreIdRequest")
data class BasketTransactionCartWithStoreIdRequest(
    @SerialName("c_token")
    val slasToken: String,
    @SerialName("c_pageID")
    val pageID: String,
    @SerialName("c_storeID")
    val storeID: String
) {
    companion object
}
