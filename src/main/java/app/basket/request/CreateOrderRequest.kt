/*
 * Defines the order request and a constructor the serializer calls with a bit mask of which fields
 * were decoded.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CreateOrderRequestSerializer::class)
data class CreateOrderRequest(
    val basketId: String,
    val saveToInstruments: Boolean,
    val platform: String = "mobile"
) {
    // Used by the serializer; reports missing fields when not all three were decoded.
    constructor(seenMask: Int, basketId: String?, platform: String?, saveToInstruments: Boolean) : this(
        kotlin.run {
            // 7 is bits 1, 2 and 4; a mask of 3 (platform absent) gives 3 != 7 and throws.
            if (7 != (seenMask and 7)) {
                throwMissingFieldException(seenMask, 7, CreateOrderRequestSerializer.descriptor)
            }
            basketId!!
        },
        saveToInstruments,
        platform!!
    )
}
