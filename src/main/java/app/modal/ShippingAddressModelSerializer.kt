/*
 * Maps a ShippingAddressModel to and from a structure of eleven required elements: ten strings and
 * the preferred Boolean. Element indices 0 to 10 follow the order of the addElement calls, and
 * deserialize, serialize and childSerializers all rely on that same order. Decoding accepts
 * elements in any order and marks each one in its own bit of varBitCount. Once the decoder returns
 * -1, it rejects the input unless all eleven bits are set. Encoding writes every field and skips
 * none as a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ShippingAddressModelSerializer : GeneratedSerializer<ShippingAddressModel> {
    /**
     * Every element is added with false, so none is optional. Adding, removing or reordering a
     * line here shifts the indices and needs matching changes in the when branches, the encode
     * calls and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.ShippingAddressModel", this, 11).apply {
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("email", false)
        addElement("phoneNumber", false)
        addElement("addressLine1", false)
        addElement("addressLine2", false)
        addElement("country", false)
        addElement("city", false)
        addElement("zipCode", false)
        addElement("state", false)
        addElement("preferred", false)
    }
    override fun deserialize(decoder: Decoder): app.modal.ShippingAddressModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var country: String? = null
        var city: String? = null
        var zipCode: String? = null
        var state: String? = null
        var preferred: Boolean? = null
        // Bit i stands for element i, so once all eleven elements are seen the mask equals 2047,
        // which is 2 to the 11th minus 1.
        var varBitCount = 0
        var elementIndex: Int
        var continueDecoding = true
        while (continueDecoding) {
            // Indices come from the decoder rather than from the input order, so fields may arrive
            // shuffled. A repeated field simply overwrites its earlier value.
            elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    firstName = compositeDecoder.decodeStringElement(descriptor, 0)
                    varBitCount = varBitCount or 1
                }
                1 -> {
                    lastName = compositeDecoder.decodeStringElement(descriptor, 1)
                    varBitCount = varBitCount or 2
                }
                2 -> {
                    email = compositeDecoder.decodeStringElement(descriptor, 2)
                    varBitCount = varBitCount or 4
                }
                3 -> {
                    phoneNumber = compositeDecoder.decodeStringElement(descriptor, 3)
                    varBitCount = varBitCount or 8
                }
                4 -> {
                    addressLine1 = compositeDecoder.decodeStringElement(descriptor, 4)
                    varBitCount = varBitCount or 16
                }
                5 -> {
                    addressLine2 = compositeDecoder.decodeStringElement(descriptor, 5)
                    varBitCount = varBitCount or 32
                }
                6 -> {
                    country = compositeDecoder.decodeStringElement(descriptor, 6)
                    varBitCount = varBitCount or 64
                }
                7 -> {
                    city = compositeDecoder.decodeStringElement(descriptor, 7)
                    varBitCount = varBitCount or 128
                }
                8 -> {
                    zipCode = compositeDecoder.decodeStringElement(descriptor, 8)
                    varBitCount = varBitCount or 256
                }
                9 -> {
                    state = compositeDecoder.decodeStringElement(descriptor, 9)
                    varBitCount = varBitCount or 512
                }
                10 -> {
                    // preferred is the only Boolean element; it is decoded at index 10 and
                    // recorded in the top bit, 1024.
                    preferred = compositeDecoder.decodeBooleanElement(descriptor, 10)
                    varBitCount = varBitCount or 1024
                }
                else -> throw UnknownFieldException (elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input lacking zipCode and state leaves 2047 minus 256 minus 512, which is 1279.
        // The exception is then thrown with that mask, and the library reports those two names as
        // missing.
        if (2047 != (0 or varBitCount)) throwMissingFieldException (
            varBitCount,
            2047,
            descriptor
        )
        // This line is reached only when all bits are set, and each bit is set right after its
        // variable is assigned, so none of the !! operators can fail.
        return app.modal.ShippingAddressModel(firstName!!, lastName!!, email!!, phoneNumber!!, addressLine1!!, addressLine2!!, country!!, city!!, zipCode!!, state!!, preferred!!)
    }
    override fun serialize(encoder: Encoder, value: app.modal.ShippingAddressModel) {
        // Every element is written in index order on each call. A field holding an empty string is
        // still written.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.firstName)
        compositeEncoder.encodeStringElement(descriptor, 1, value.lastName)
        compositeEncoder.encodeStringElement(descriptor, 2, value.email)
        compositeEncoder.encodeStringElement(descriptor, 3, value.phoneNumber)
        compositeEncoder.encodeStringElement(descriptor, 4, value.addressLine1)
        compositeEncoder.encodeStringElement(descriptor, 5, value.addressLine2)
        compositeEncoder.encodeStringElement(descriptor, 6, value.country)
        compositeEncoder.encodeStringElement(descriptor, 7, value.city)
        compositeEncoder.encodeStringElement(descriptor, 8, value.zipCode)
        compositeEncoder.encodeStringElement(descriptor, 9, value.state)
        compositeEncoder.encodeBooleanElement(descriptor, 10, value.preferred)
        compositeEncoder.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Position matters here: entries 0 to 9 are StringSerializer and entry 10 is
        // BooleanSerializer, matching the descriptor's element order.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer
        )
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
