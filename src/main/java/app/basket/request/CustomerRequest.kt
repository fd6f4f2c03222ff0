@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CustomerRequestSerializer::class)
data class CustomerRequest(val email: String) {
    // Used by the serializer; reports the missing field when the email was not decoded.
    constructor(seenMask: Int, email: String?) : this(
        kotlin.run {
            // Checking the mask first means a missing email is reported as a missing field, not a
            // null pointer.
            if (1 != (seenMask and 1)) {
                throwMissingFieldException(seenMask, 1, CustomerRequestSerializer.descriptor)
            }
            email!!
        }
    )
}
