/*
 * Converts UpdateShippingAddressRequest to and from a twelve-element structure: nine address and
 * contact strings, the c_saveToAddresses and c_useAsBilling flags, and an optional c_skipAVS flag.
 * Decoding reads elements in whatever order the decoder reports and sets one bit per element index
 * in seen. It compares the low eleven bits against a mask before constructing the object, so every
 * element except c_skipAVS must be present. Encoding writes the first eleven elements in index
 * order and writes c_skipAVS only under the B check.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UpdateShippingAddressRequestSerializer : GeneratedSerializer<UpdateShippingAddressRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.UpdateShippingAddressRequest", this, 12).apply {
            // Indices follow the constructor's parameter order and are shared by deserialize,
            // serialize and childSerializers, so reordering one without the others mismatches
            // fields.
            addElement("address1", false)
            addElement("address2", false)
            addElement("city", false)
            addElement("countryCode", false)
            addElement("firstName", false)
            addElement("lastName", false)
            addElement("phone", false)
            addElement("postalCode", false)
            addElement("stateCode", false)
            // Declared non-optional although the property is Boolean?, so the element must appear
            // in the input but its value may be null.
            addElement("c_saveToAddresses", false)
            addElement("c_useAsBilling", false)
            // The only optional element; the skipAvs property travels as c_skipAVS with that
            // capitalization.
            addElement("c_skipAVS", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Index order matters here: entries 9 and 11 are the nullable Boolean entries, and entry 10 is
     * the plain Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        MediaSerializers.asNullable(BooleanSerializer),
        BooleanSerializer,
        MediaSerializers.asNullable(BooleanSerializer)
    )

    override fun deserialize(decoder: Decoder): UpdateShippingAddressRequest {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var stateCode: String? = null
        var saveToAddresses: Boolean? = null
        // Starts as false, but the presence check guarantees c_useAsBilling was read before this
        // value is used.
        var useAsBilling = false
        var skipAvs: Boolean? = null
        // Bit n is set when element n is read. Bits 0x1 through 0x400 cover the eleven required
        // elements, and 0x800 covers the optional one.
        var seen = 0
        var flag = true
        while (flag) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    address1 = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    address2 = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    city = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    countryCode = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    firstName = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    lastName = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    phone = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    postalCode = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    stateCode = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    // An explicit null still counts as present, because bit 0x200 is set either
                    // way.
                    saveToAddresses = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, saveToAddresses)
                    seen = seen or 0x200
                }
                10 -> {
                    useAsBilling = composite.decodeBooleanElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    skipAvs = composite.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, skipAvs)
                    // This bit is recorded but left out of the mask below, so an absent c_skipAVS
                    // is never reported.
                    seen = seen or 0x800
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Fails when one of the required elements was absent
        if ((seen and 2047) != 2047) throwMissingFieldException(seen, 2047, descriptor)
        // After the mask check every string local has been read, so these !! find a value. skipAvs
        // stays null when absent.
        return UpdateShippingAddressRequest(
            address1!!,
            address2!!,
            city!!,
            countryCode!!,
            firstName!!,
            lastName!!,
            phone!!,
            postalCode!!,
            stateCode!!,
            saveToAddresses,
            useAsBilling,
            skipAvs
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateShippingAddressRequest) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.address1)
        output.encodeStringElement(descriptor, 1, value.address2)
        output.encodeStringElement(descriptor, 2, value.city)
        output.encodeStringElement(descriptor, 3, value.countryCode)
        output.encodeStringElement(descriptor, 4, value.firstName)
        output.encodeStringElement(descriptor, 5, value.lastName)
        output.encodeStringElement(descriptor, 6, value.phone)
        output.encodeStringElement(descriptor, 7, value.postalCode)
        output.encodeStringElement(descriptor, 8, value.stateCode)
        // saveToAddresses is always written, as an explicit null when it has no value.
        output.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.saveToAddresses)
        output.encodeBooleanElement(descriptor, 10, value.useAsBilling)
        // c_skipAVS is written when B returns true or skipAvs is non-null. Otherwise the element
        // is left out, which decoding accepts because it is optional.
        val flag = output.B(descriptor)
        val field = value.skipAvs
        if (flag || field != null) output.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, field)
        output.endStructure(descriptor)
    }
}
