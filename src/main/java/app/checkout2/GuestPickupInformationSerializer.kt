/*
 * Encodes GuestPickupInformation as a structure with a nullable pickupContactInfo at index 0 and a
 * formType at index 1. Both directions take the form type serializer from the data class's
 * childSerializers table and use the contact serializer directly. deserialize collects the fields
 * in whatever order the decoder yields them and tracks which ones were seen in a bit mask. It
 * leaves the required-field check to the secondary constructor of GuestPickupInformation.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import checkout.pickupinfo.FormType
import checkout.pickupinfo.PickupContactDetails
import checkout.pickupinfo.PickupContactDetailsSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GuestPickupInformationSerializer : GeneratedSerializer<GuestPickupInformation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.GuestPickupInformation", this, 2).apply {
        addElement("pickupContactInfo", false)
        addElement("formType", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * The order must match the element indices in the descriptor: the nullable contact first, the
     * form type second.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = GuestPickupInformation.childSerializers
        return arrayOf(PickupContactDetailsSerializer.nullable, childSerializers[1]!!)
    }

    override fun deserialize(decoder: Decoder): GuestPickupInformation {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = GuestPickupInformation.childSerializers
        var seen = 0
        var pickupContactInfo: PickupContactDetails? = null
        var formType: FormType? = null
        var reading = true

        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Passing the previous value lets decoders that support it update the earlier
                    // value if index 0 repeats. An explicit null still sets bit 1, so it counts as
                    // supplied.
                    pickupContactInfo = composite.decodeNullableSerializableElement(descriptor, 0, PickupContactDetailsSerializer, pickupContactInfo)
                    seen = seen or 1
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    formType = composite.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<FormType>, formType)
                    // Bit 2 marks formType; with seen = 3, the constructor check passes.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // No check happens here. A missing field makes the constructor throw
        // MissingFieldException.
        return GuestPickupInformation(seen, pickupContactInfo, formType)
    }

    override fun serialize(encoder: Encoder, value: GuestPickupInformation) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = GuestPickupInformation.childSerializers
        // A null contact is written as an explicit null, so reading it back sets bit 1 and still
        // satisfies the mask.
        composite.encodeNullableSerializableElement(descriptor, 0, PickupContactDetailsSerializer, value.pickupContactInfo)
        @Suppress("UNCHECKED_CAST")
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<FormType>, value.formType)
        composite.endStructure(descriptor)
    }
}
