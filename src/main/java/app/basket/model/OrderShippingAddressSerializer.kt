/*
 * Converts OrderShippingAddress values to and from any kotlinx.serialization format by hand, using
 * a descriptor of 10 named elements whose indices are shared by all members. address1 is a plain
 * String and the other nine are nullable Strings, which shows up both in childSerializers and in
 * the decode and encode calls. deserialize fills locals in whatever order the decoder reports
 * elements and tracks each one in a bit mask. It refuses to build an address unless all ten were
 * present. serialize writes every element, nulls included, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.basket.model

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderShippingAddressSerializer : GeneratedSerializer<OrderShippingAddress> {
    /**
     * None of the ten elements is flagged optional, so deserialize requires every key, even the
     * nullable ones; the count 10 must match the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.OrderShippingAddress", this, 10).apply {
        addElement("address1", false)
        addElement("city", false)
        addElement("countryCode", false)
        addElement("firstName", false)
        addElement("fullName", false)
        addElement("id", false)
        addElement("lastName", false)
        addElement("phone", false)
        addElement("postalCode", false)
        addElement("stateCode", false)
    }

    /**
     * Only position 0 is non-nullable, matching address1; the nine wrapped entries line up with
     * elements 1 to 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): OrderShippingAddress {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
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
        var reading = true
        // each set bit marks an element that was present in the input
        var seenMask = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    address1 = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // A null value in the input is accepted here and still sets bit 1, so a key
                    // given as null counts as present.
                    city = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, city)
                    seenMask = seenMask or 2
                }
                2 -> {
                    countryCode = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, countryCode)
                    seenMask = seenMask or 4
                }
                3 -> {
                    firstName = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, firstName)
                    seenMask = seenMask or 8
                }
                4 -> {
                    fullName = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, fullName)
                    seenMask = seenMask or 16
                }
                5 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, id)
                    seenMask = seenMask or 32
                }
                6 -> {
                    lastName = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, lastName)
                    seenMask = seenMask or 64
                }
                7 -> {
                    phone = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, phone)
                    seenMask = seenMask or 128
                }
                8 -> {
                    postalCode = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, postalCode)
                    seenMask = seenMask or 256
                }
                9 -> {
                    stateCode = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, stateCode)
                    seenMask = seenMask or 512
                }
                else -> {
                    // Any index other than -1 and 0..9 ends decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // 0x3ff is the ten low bits set (1023), one bit per element; any clear bit means that key
        // never appeared. The search returns the lowest missing index: a mask of 0x3fd has bit 1
        // clear, so the exception names city together with the descriptor's serial name.
        if (seenMask != 0x3ff) {
            throw MissingFieldException(descriptor.getElementName((0 until 10).first { seenMask and (1 shl it) == 0 }), descriptor.serialName)
        }
        // address1!! cannot throw once the mask check has passed, because bit 0 is set only after
        // decodeStringElement has returned a String.
        return OrderShippingAddress(address1!!, city, countryCode, firstName, fullName, id, lastName, phone,
                postalCode, stateCode)
    }

    /**
     * Every element, including nulls, is written unconditionally, so the output carries all ten
     * keys, which matches deserialize's requirement that each one be present.
     */
    override fun serialize(encoder: Encoder, value: OrderShippingAddress) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.address1)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.city)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.countryCode)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.firstName)
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.fullName)
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.id)
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.lastName)
        composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.phone)
        composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.postalCode)
        composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.stateCode)
        composite.endStructure(descriptor)
    }
}
