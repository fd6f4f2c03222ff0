/*
 * A serializable checkout configuration that holds optional pickup contact details and a form
 * type. It is encoded by GuestPickupInformationSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import checkout.pickupinfo.FormType
import checkout.pickupinfo.PickupContactDetails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GuestPickupInformationSerializer::class)
data class GuestPickupInformation(
    val pickupContactInfo: PickupContactDetails?,
    val formType: FormType,
) : CheckoutConfig {

    // Used when deserializing; both fields must have been read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, pickupContactInfo: PickupContactDetails?, formType: FormType?) : this(
        pickupContactInfo,
        kotlin.run {
            // Mask 3 means both bits are set. For example, seen = 1 (formType missing) throws
            // using the serializer's descriptor, so the cast below runs only once formType was
            // read.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, GuestPickupInformationSerializer.descriptor)
            }
            formType as FormType
        },
    )

    companion object {
        // Slot 0 is null because the serializer supplies PickupContactDetailsSerializer.nullable
        // itself.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, FormType.serializer())
    }
}
