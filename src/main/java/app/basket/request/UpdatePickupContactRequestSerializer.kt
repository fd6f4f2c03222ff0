/*
 * Converts UpdatePickupContactRequest to and from a structure of two nullable strings,
 * c_pickupPersonFirstName and c_pickupPersonLastName, both declared optional. Decoding accepts
 * either, both or neither element and leaves absent ones null, so no presence check is needed.
 * Encoding may leave out a null name, depending on what B reports for the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UpdatePickupContactRequestSerializer : GeneratedSerializer<UpdatePickupContactRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.UpdatePickupContactRequest", this, 2).apply {
            // Optional true means input without this element still decodes, and the property names
            // map to c_-prefixed wire names.
            addElement("c_pickupPersonFirstName", true)
            addElement("c_pickupPersonLastName", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Entries follow element order, each passed through MediaSerializers.asNullable to match the
     * String? properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaSerializers.asNullable(StringSerializer), MediaSerializers.asNullable(StringSerializer))

    override fun deserialize(decoder: Decoder): UpdatePickupContactRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var pickupPersonFirstName: String? = null
        var pickupPersonLastName: String? = null
        var flag: Boolean = true
        while (flag) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                // An explicit null in the input decodes to null, just as an absent element does.
                0 -> pickupPersonFirstName = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, pickupPersonFirstName)
                1 -> pickupPersonLastName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, pickupPersonLastName)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return UpdatePickupContactRequest(pickupPersonFirstName, pickupPersonLastName)
    }

    override fun serialize(encoder: Encoder, value: UpdatePickupContactRequest) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // A name is written when B returns true for this descriptor or the name is non-null. With
        // B false and a null first name, element 0 is left out entirely instead of being written
        // as null.
        var flag: Boolean = output.B(descriptor)
        var field: String? = value.pickupPersonFirstName
        if (flag || field != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, field)
        // The check repeats on its own for element 1, so one name can be written while the other
        // is left out.
        flag = output.B(descriptor)
        field = value.pickupPersonLastName
        if (flag || field != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, field)
        output.endStructure(descriptor)
    }
}
