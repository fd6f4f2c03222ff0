package app.basket.request

import kotlinx.serialization.Serializable

@Serializable(with = CreateBasketRequestSerializer::class)
data class CreateBasketRequest(
    val fromStoreId: String? = null
) {
    // Used by the serializer; a field that was not decoded stays null.
    constructor(seenMask: Int, fromStoreId: String?) : this(if ((seenMask and 1) == 0) null else fromStoreId)
}
