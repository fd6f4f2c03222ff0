/*
 * Converts OrderShippingAddress to and from any kotlinx.serialization format through an explicit
 * serializer object. The descriptor fixes ten optional string elements and their indices.
 * deserialize reads elements by index until the decoder reports the end, and serialize writes each
 * field in that same index order. childSerializers lists the element serializers in that order
 * too. All of these must match the descriptor, so adding, removing or reordering a field means
 * changing every index-based table here together. The file-level suppressions and opt-in give
 * access to the library's internal serializer types used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.confirmation

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderShippingAddressSerializer : GeneratedSerializer<OrderShippingAddress> {
    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class leaves it
     * unchanged; the count 10 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.orderConfirmation.OrderShippingAddress", this, 10).apply {
            // Each true flag marks the element optional, so input lacking that key decodes without
            // a missing-field error; the call order sets indices 0 to 9.
            addElement("address1", true)
            addElement("city", true)
            addElement("countryCode", true)
            addElement("firstName", true)
            addElement("fullName", true)
            addElement("id", true)
            addElement("lastName", true)
            addElement("phone", true)
            addElement("postalCode", true)
            addElement("stateCode", true)
        }

    override fun deserialize(decoder: Decoder): OrderShippingAddress {
        val dec = decoder.beginStructure(descriptor)
        var address1: String? = null
        var city: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var fullName: String? = null
        var id: String? = null
        var lastName: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var stateCode: String? = null
        // done starts true and means keep looping; it turns false only when decodeElementIndex
        // returns -1, the end-of-structure signal.
        var done = true
        while (done) {
            val index = dec.decodeElementIndex(descriptor)
            // Indices 0 to 9 map to the descriptor's elements; any other index throws
            // UnknownFieldException.
            when (index) {
                -1 -> done = false
                // Each branch passes the field's current value as the previous one; keys never
                // seen leave their field null, so {"city":"Leeds"} yields an address whose only
                // non-null field is city.
                0 -> address1 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, address1)
                1 -> city = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, city)
                2 -> countryCode = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, countryCode)
                3 -> firstName = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, firstName)
                4 -> fullName = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, fullName)
                5 -> id = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, id)
                6 -> lastName = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, lastName)
                7 -> phone = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, phone)
                8 -> postalCode = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, postalCode)
                9 -> stateCode = dec.decodeNullableSerializableElement(descriptor, 9, StringSerializer, stateCode)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure once every element has been read, before
        // the result is built.
        dec.endStructure(descriptor)
        return OrderShippingAddress(address1 = address1, city = city, countryCode = countryCode, firstName = firstName, fullName = fullName, id = id, lastName = lastName, phone = phone, postalCode = postalCode, stateCode = stateCode)
    }

    /**
     * Empty because OrderShippingAddress has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Returns one entry per element in descriptor index order, each built by
     * MediaSerializers.asNullable from the shared StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s0 = StringSerializer
        return arrayOf(
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0),
            MediaSerializers.asNullable(s0)
        )
    }

    override fun serialize(encoder: Encoder, value: OrderShippingAddress) {
        val enc = encoder.beginStructure(descriptor)
        // A field is written when the format asks for defaults to be encoded or when it is
        // non-null; otherwise null fields are left out, so an address with only phone set encodes
        // just the phone element.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.address1 != null) enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.address1)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.city != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.city)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.countryCode != null) enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.countryCode)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.firstName != null) enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.firstName)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.fullName != null) enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.fullName)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.id != null) enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.id)
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.lastName != null) enc.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.lastName)
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.phone != null) enc.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.phone)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.postalCode != null) enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.postalCode)
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.stateCode != null) enc.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.stateCode)
        // Ends the structure after all ten optional writes, matching the beginStructure call
        // above.
        enc.endStructure(descriptor)
    }
}
