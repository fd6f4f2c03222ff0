/*
 * Request body holding a brand plus optional customer id and email, written with the wire name
 * lbCustomerID for the id and encoded by ModuleRequestBodySerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ModuleRequestBodySerializer::class)
data class ModuleRequestBody(
    @SerialName("brand") val brand: String,
    @SerialName("lbCustomerID") val customerId: String?,
    @SerialName("email") val email: String?,
) {
    /**
     * Callers that leave out the brand get the fixed constant.
     */
    constructor(customerId: String?, email: String?) : this(
        "BBW",
        customerId,
        email
    )

    // Used by the serializer: optional fields that were not read fall back to null
    internal constructor(seen: Int, brand: String?, customerId: String?, email: String?) : this(
        requireBrand(seen, brand),
        if ((seen and 2) == 0) null else customerId,
        if ((seen and 4) == 0) null else email
    )
}

@OptIn(InternalSerializationApi::class)
private fun requireBrand(seen: Int, brand: String?): String {
    // Bit 1 of seen is clear when the brand element never arrived, which raises a missing-field
    // exception.
    if ((seen and 1) != 1) {
        throwMissingFieldException(seen, 1, ModuleRequestBodySerializer.descriptor)
    }
    return brand as String
}
