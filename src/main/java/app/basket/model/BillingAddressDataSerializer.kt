/*
 * Converts BillingAddressData to and from any kotlinx.serialization format as a structure of ten
 * string elements, indexed 0 to 9 in constructor order. The descriptor fixes each element's name
 * and index, and childSerializers lists one String serializer per index. Both deserialize and
 * serialize address elements by those same indices. Decoding records each element it reads as one
 * bit of a mask and builds the object only when all ten bits are set.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * As a singleton object, the descriptor is built once and shared by every encode and decode call.
 */
object BillingAddressDataSerializer :
    GeneratedSerializer<BillingAddressData> {
    /**
     * All ten elements are added with isOptional = false. The position of each addElement call is
     * the index used in deserialize's when branches and in serialize's encode calls, so reordering
     * here without changing both breaks the mapping.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.model.BillingAddressData",
            this,
            10
        ).apply {
            addElement("fullName", false)
            addElement("firstName", false)
            addElement("lastName", false)
            addElement("phoneNumber", false)
            addElement("address1", false)
            addElement("address2", false)
            addElement("city", false)
            addElement("state", false)
            addElement("zipCode", false)
            addElement("country", false)
        }

    /**
     * Position i must hold the serializer of element i. All ten are plain, non-nullable String
     * serializers, so no element accepts an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )

    /**
     * Reads elements in whatever order the decoder reports them and keeps each in a nullable local
     * until the end, so a format may supply keys in any order.
     */
    override fun deserialize(decoder: Decoder): BillingAddressData {
        var bitMask0: Int
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var country: String? = null
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i (value 1 shl i) is set when element i is decoded; for example city, index 6, sets
        // 0x40.
        bitMask0 = 0
        var decodeElementIndex: Int
        // The loop ends when decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE). A key
        // seen twice is decoded twice, and the later value wins.
        while (compositeDecoder
                .decodeElementIndex(descriptor)
                .also { decodeElementIndex = it } != -1
        ) {
            // Only indices 0..9 exist in the descriptor, so any other index a decoder reports ends
            // decoding with UnknownFieldException.
            when (decodeElementIndex) {
                0 -> {
                    fullName = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    firstName = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    lastName = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    phoneNumber = compositeDecoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    address1 = compositeDecoder.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    address2 = compositeDecoder.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    city = compositeDecoder.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    state = compositeDecoder.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    zipCode = compositeDecoder.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    country = compositeDecoder.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs before the completeness check, so the structure has been fully
        // consumed even when the check then throws.
        compositeDecoder.endStructure(descriptor)
        // every one of the ten fields is required
        if (1023 != (bitMask0 and 0x3ff)) {
            // 0x3ff is 1023, the ten low bits. If zipCode (bit 0x100) is absent, the mask is 0x2ff
            // (767), and throwMissingFieldException reports the fields whose bits are clear.
            throwMissingFieldException(bitMask0, 1023, descriptor)
        }
        // The !! assertions cannot fail after the check above, because each set bit means its
        // local was assigned a non-null String.
        return BillingAddressData(
            fullName = fullName!!,
            firstName = firstName!!,
            lastName = lastName!!,
            phoneNumber = phoneNumber!!,
            address1 = address1!!,
            address2 = address2!!,
            city = city!!,
            state = state!!,
            zipCode = zipCode!!,
            country = country!!
        )
    }

    /**
     * Writes all ten elements unconditionally in index order. No element is optional, so the
     * output always carries every key.
     */
    override fun serialize(encoder: Encoder, value: BillingAddressData) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.fullName)
        compositeEncoder.encodeStringElement(descriptor, 1, value.firstName)
        compositeEncoder.encodeStringElement(descriptor, 2, value.lastName)
        compositeEncoder.encodeStringElement(descriptor, 3, value.phoneNumber)
        compositeEncoder.encodeStringElement(descriptor, 4, value.address1)
        compositeEncoder.encodeStringElement(descriptor, 5, value.address2)
        compositeEncoder.encodeStringElement(descriptor, 6, value.city)
        compositeEncoder.encodeStringElement(descriptor, 7, value.state)
        compositeEncoder.encodeStringElement(descriptor, 8, value.zipCode)
        compositeEncoder.encodeStringElement(descriptor, 9, value.country)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * BillingAddressData has no type parameters, so there are no argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
