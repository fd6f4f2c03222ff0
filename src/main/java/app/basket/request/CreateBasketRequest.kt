package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CreateBasketRequest(
    val fromStoreId: String? = null
) {
    // Used by the serializer; a field that was not decoded stays null.
    constructor(seenMask: Int, fromStoreId: String?) : this(if ((seenMask and 1) == 0) null else fromStoreId)

    companion object {
        fun serializer(): KSerializer<CreateBasketRequest> = CreateBasketRequestSerializer
    }
}
