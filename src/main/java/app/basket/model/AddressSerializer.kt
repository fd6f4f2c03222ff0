/*
 * Converts Address to and from kotlinx.serialization's structured form with a hand-built
 * descriptor of twelve elements in a fixed order. serialize writes each field at its descriptor
 * index. deserialize reads elements in whatever order the decoder yields them, records each one as
 * a bit in a mask, and builds an Address only when all twelve bits are set. The descriptor, the
 * encode indexes, the decode branches, the mask bits and childSerializers all share one index
 * order. A field that is added, removed or moved must be changed in all five places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddressSerializer : GeneratedSerializer<Address> {
    /**
     * The element order here fixes the indexes 0 to 11 used by serialize, deserialize and
     * childSerializers. The serial name is the type name that a format may record.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dorsazo.bbw.repository.basket.model.Address") {
        element("addressId", String.serializer().descriptor)
        element("address1", String.serializer().descriptor)
        element("address2", String.serializer().descriptor)
        element("city", String.serializer().descriptor)
        element("countryCode", String.serializer().descriptor)
        element("firstName", String.serializer().descriptor)
        element("fullName", String.serializer().descriptor)
        element("lastName", String.serializer().descriptor)
        element("phone", String.serializer().descriptor)
        element("postalCode", String.serializer().descriptor)
        element("preferred", Boolean.serializer().descriptor)
        element("stateCode", String.serializer().descriptor)
    }

    /**
     * Writes all twelve elements in index order and skips no defaults, so the output always
     * carries every field.
     */
    override fun serialize(encoder: Encoder, value: Address) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.addressId)
        composite.encodeStringElement(descriptor, 1, value.address1)
        composite.encodeStringElement(descriptor, 2, value.address2)
        composite.encodeStringElement(descriptor, 3, value.city)
        composite.encodeStringElement(descriptor, 4, value.countryCode)
        composite.encodeStringElement(descriptor, 5, value.firstName)
        composite.encodeStringElement(descriptor, 6, value.fullName)
        composite.encodeStringElement(descriptor, 7, value.lastName)
        composite.encodeStringElement(descriptor, 8, value.phone)
        composite.encodeStringElement(descriptor, 9, value.postalCode)
        composite.encodeBooleanElement(descriptor, 10, value.preferred)
        composite.encodeStringElement(descriptor, 11, value.stateCode)
        composite.endStructure(descriptor)
    }

    /**
     * Throws UnknownFieldException for an index outside 0 to 11, and a missing-field exception
     * when any element is absent, so an Address is never built from partial input.
     */
    override fun deserialize(decoder: Decoder): Address {
        val composite = decoder.beginStructure(descriptor)

        // Bit n records element n: addressId sets 0x1, stateCode sets 0x800, and all twelve
        // together give 0xfff.
        var seen = 0
        // Reading a lateinit local before it is assigned would throw, but the mask check below
        // ensures each one was set before the constructor reads it.
        lateinit var addressId: String
        lateinit var address1: String
        lateinit var address2: String
        lateinit var city: String
        lateinit var countryCode: String
        lateinit var firstName: String
        lateinit var fullName: String
        lateinit var lastName: String
        lateinit var phone: String
        lateinit var postalCode: String
        lateinit var stateCode: String
        // False is only a placeholder; the preferred element is still required through bit 0x400.
        var isPreferred = false

        // Loops until DECODE_DONE. An element that appears twice overwrites the earlier value and
        // leaves its bit set.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    addressId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    address1 = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    address2 = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    city = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    countryCode = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    firstName = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    fullName = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    lastName = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    phone = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    postalCode = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    isPreferred = composite.decodeBooleanElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    stateCode = composite.decodeStringElement(descriptor, 11)
                    seen = seen or 0x800
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the completeness check, so a missing-field error is
        // raised only after the decoder has finished the object.
        composite.endStructure(descriptor)

        // every one of the twelve elements is required
        if (seen != 0xfff) {
            // Receives the mask and the expected 0xfff so it can report which elements are absent.
            // For example, input that lacks phone leaves seen at 0xeff, with bit 0x100 missing.
            throwMissingFieldException(seen, 0xfff, descriptor)
        }

        return Address(
            addressId = addressId,
            address1 = address1,
            address2 = address2,
            city = city,
            countryCode = countryCode,
            firstName = firstName,
            fullName = fullName,
            lastName = lastName,
            phone = phone,
            postalCode = postalCode,
            stateCode = stateCode,
            preferred = isPreferred
        )
    }

    /**
     * Uses the same index order as the descriptor, with the Boolean serializer at position 10 for
     * preferred.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
    )
}
