/*
 * Converts ShippingAddressData to and from kotlinx.serialization formats as a twelve-element
 * structure: a Boolean isSelected followed by eleven Strings. The descriptor fixes names and
 * indices, childSerializers lists serializers in the same index order, and deserialize and
 * serialize refer to elements only by index, so the three must stay aligned. Decoding collects
 * values in whatever order the format supplies them, tracking each index as a bit, and rejects
 * input lacking any element. Encoding writes all twelve every time. The file-level suppression
 * allows use of library members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ShippingAddressDataSerializer : GeneratedSerializer<ShippingAddressData> {
    /**
     * The count of 12 must equal the number of addElement calls. None of them is optional, so
     * every key must be present when decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.model.ShippingAddressData",
        this,
        12
    ).apply {
        addElement("isSelected", isOptional = false)
        addElement("fullName", isOptional = false)
        addElement("firstName", isOptional = false)
        addElement("lastName", isOptional = false)
        addElement("phoneNumber", isOptional = false)
        addElement("address", isOptional = false)
        addElement("address1", isOptional = false)
        addElement("address2", isOptional = false)
        addElement("city", isOptional = false)
        addElement("state", isOptional = false)
        addElement("zipCode", isOptional = false)
        addElement("country", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One Boolean then eleven Strings, in descriptor index order; no entry is nullable.
        return arrayOf(
            BooleanSerializer,
            StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ShippingAddressData {
        val decoderInput: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n of seen marks element n as decoded; a repeated index overwrites its value and sets
        // the same bit again.
        var seen = 0
        var isCompleted = false
        // These starting values never reach the result, because the mask check throws unless every
        // element was decoded.
        var isSelected = false
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var address: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var country: String? = null
        while (!isCompleted) {
            when (val index: Int = decoderInput.decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop. Since a format may supply elements in any order, each
                // branch dispatches on the index rather than on position.
                CompositeDecoder.DECODE_DONE -> {
                    isCompleted = true
                }

                0 -> {
                    isSelected = decoderInput.decodeBooleanElement(descriptor, index)
                    seen = seen or 0x1
                }

                1 -> {
                    fullName = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x2
                }

                2 -> {
                    firstName = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x4
                }

                3 -> {
                    lastName = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x8
                }

                4 -> {
                    phoneNumber = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x10
                }

                5 -> {
                    // address at index 5 is a separate element from address1 and address2 at
                    // indices 6 and 7.
                    address = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x20
                }

                6 -> {
                    address1 = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x40
                }

                7 -> {
                    address2 = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }

                8 -> {
                    city = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x100
                }

                9 -> {
                    state = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x200
                }

                10 -> {
                    zipCode = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x400
                }

                11 -> {
                    country = decoderInput.decodeStringElement(descriptor, index)
                    seen = seen or 0x800
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoderInput.endStructure(descriptor)
        // every element is required
        if ((seen and 0xFFF) != 0xFFF) {
            // 0xFFF sets bits 0 through 11, one per element. For example, input without zipCode
            // (bit 0x400) leaves seen at 0xBFF, and the exception reports the names of the absent
            // elements.
            throwMissingFieldException(seen, 0xFFF, descriptor)
        }
        // Arguments are passed by name, so their order differs from the descriptor without effect.
        // The !! operators cannot fail after the mask check, because decodeStringElement returned
        // each String.
        return ShippingAddressData(
            isSelected = isSelected,
            fullName = fullName!!,
            address = address!!,
            city = city!!,
            state = state!!,
            zipCode = zipCode!!,
            country = country!!,
            firstName = firstName!!,
            lastName = lastName!!,
            address1 = address1!!,
            address2 = address2!!,
            phoneNumber = phoneNumber!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ShippingAddressData) {
        // All twelve elements are written in index order with no default skipping, matching the
        // descriptor where none is optional.
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isSelected)
        output.encodeStringElement(descriptor, 1, value.fullName)
        output.encodeStringElement(descriptor, 2, value.firstName)
        output.encodeStringElement(descriptor, 3, value.lastName)
        output.encodeStringElement(descriptor, 4, value.phoneNumber)
        output.encodeStringElement(descriptor, 5, value.address)
        output.encodeStringElement(descriptor, 6, value.address1)
        output.encodeStringElement(descriptor, 7, value.address2)
        output.encodeStringElement(descriptor, 8, value.city)
        output.encodeStringElement(descriptor, 9, value.state)
        output.encodeStringElement(descriptor, 10, value.zipCode)
        output.encodeStringElement(descriptor, 11, value.country)
        // endStructure closes the structure opened by beginStructure and must follow the last
        // element.
        output.endStructure(descriptor)
    }
}
