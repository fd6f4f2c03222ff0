/*
 * Serializes UpdateBillingAddressRequest as nine indexed string elements, five of them nullable.
 * serialize writes each field in index order: it uses the nullable serializer call for address1,
 * address2, firstName, lastName and phone, and the plain string call for the rest. deserialize
 * reads elements in any order into nullable locals and sets bit n for element n. It demands all
 * nine bits before constructing the request, so a nullable field may carry null but its key must
 * still be present. childSerializers and the descriptor list the same nine elements in the same
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UpdateBillingAddressRequestSerializer : GeneratedSerializer<UpdateBillingAddressRequest> {
    /**
     * Elements are written in index order 0 to 8, and these indices must match the descriptor's
     * addElement order.
     */
    override fun serialize(encoder: Encoder, value: UpdateBillingAddressRequest) = encoder.encodeStructure(
        descriptor,
    ) {
        // One StringSerializer reference serves all five nullable elements.
        val stringSerializer = StringSerializer
        // A null address1 is handed to the encoder rather than failing; the same holds for the
        // other nullable elements.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = stringSerializer,
            value = value.address1,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = stringSerializer,
            value = value.address2,
        )

        // city is non-null, so the plain string call is used; the same applies to countryCode,
        // postalCode and stateCode.
        encodeStringElement(
            descriptor = descriptor,
            index = 2,
            value = value.city,
        )

        encodeStringElement(
            descriptor = descriptor,
            index = 3,
            value = value.countryCode,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = stringSerializer,
            value = value.firstName,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            serializer = stringSerializer,
            value = value.lastName,
        )

        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 6,
            serializer = stringSerializer,
            value = value.phone,
        )

        encodeStringElement(
            descriptor = descriptor,
            index = 7,
            value = value.postalCode,
        )

        encodeStringElement(
            descriptor = descriptor,
            index = 8,
            value = value.stateCode,
        )
    }

    override fun deserialize(decoder: Decoder): UpdateBillingAddressRequest {
        // Locals start null. The non-null ones are only asserted after the mask check proves their
        // keys arrived.
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var stateCode: String? = null

        // Bit n is set once element n has been read.
        @Suppress("LocalVariableName")
        var _bitField0_: Int = 0
        // Used by the five nullable decode branches below.
        val stringSerializer = StringSerializer

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            var done = true

            while (done) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // An explicit null is stored and still sets bit 0, so null satisfies the
                        // required-key check while an absent key does not.
                        address1 = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            stringSerializer,
                            previousValue = address1,
                        )

                        // Bit 0 stands for address1. Each branch below sets the bit for its own
                        // index, up to 0b1_0000_0000 (256) for stateCode.
                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0000_0001)
                    }

                    1 -> {
                        address2 = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            stringSerializer,
                            previousValue = address2,
                        )

                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0000_0010)
                    }

                    2 -> {
                        // A repeated key overwrites the earlier string, and OR-ing the same bit
                        // again changes nothing.
                        city = decodeStringElement(descriptor, 2)
                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0000_0100)
                    }

                    3 -> {
                        countryCode = decodeStringElement(descriptor, 3)
                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0000_1000)
                    }

                    4 -> {
                        firstName = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            stringSerializer,
                            previousValue = firstName,
                        )

                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0001_0000)
                    }

                    5 -> {
                        lastName = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            stringSerializer,
                            previousValue = lastName,
                        )

                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0010_0000)
                    }

                    6 -> {
                        phone = decodeNullableSerializableElement(
                            descriptor,
                            6,
                            stringSerializer,
                            previousValue = phone,
                        )

                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_0100_0000)
                    }

                    7 -> {
                        postalCode = decodeStringElement(descriptor, 7)
                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0000_1000_0000)
                    }

                    8 -> {
                        stateCode = decodeStringElement(descriptor, 8)
                        _bitField0_ = (_bitField0_ or 0b0000_0000_0000_0000_0000_0001_0000_0000)
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    else -> {
                        // Any index outside 0 to 8 raises an error instead of being skipped.
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }

        // All nine elements are required.
        if (511 != (_bitField0_ and 0x1ff)) {
            // Reports each element whose bit is missing from _bitField0_.
            throwMissingFieldException(_bitField0_, 511, descriptor)
        }

        // Example: every key but phone gives 511 minus 64, which is 447, so the check throws.
        // Phone sent as null gives 511, and phone stays null. The non-null assertions on city,
        // countryCode, postalCode and stateCode hold because their bits are in the mask.
        return UpdateBillingAddressRequest(
            address1 = address1,
            address2 = address2,
            city = city!!,
            countryCode = countryCode!!,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            postalCode = postalCode!!,
            stateCode = stateCode!!,
        )
    }

    /**
     * Nullable wrappers sit exactly at indices 0, 1, 4, 5 and 6, matching the nullable encode and
     * decode calls. Reordering either side breaks the pairing by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
        )
    }

    /**
     * Passing this lets element descriptors come from childSerializers(). The count 9 must equal
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.UpdateBillingAddressRequest",
        this,
        9,
    ).apply {
        // Every element is marked non-optional, including the nullable ones, which is why
        // deserialize demands all nine keys.
        addElement("address1", false)
        addElement("address2", false)
        addElement("city", false)
        addElement("countryCode", false)
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("phone", false)
        addElement("postalCode", false)
        addElement("stateCode", false)
    }
}
