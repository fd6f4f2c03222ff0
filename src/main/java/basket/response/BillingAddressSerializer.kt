/*
 * Converts BillingAddress to and from any kotlinx.serialization format by hand, in the shape the
 * compiler plugin would produce. The descriptor fixes the eleven keys and their indices, and
 * childSerializers gives a nullable String serializer for each index. deserialize and serialize
 * both walk those same indices between beginStructure and endStructure. A key missing from the
 * input leaves its field null, and a null field is left out of the output unless the format asks
 * for defaults. The file-level suppression lets the code reach the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BillingAddressSerializer : GeneratedSerializer<BillingAddress> {
    /**
     * The element count of 11 must equal the number of addElement calls. Each call's position
     * becomes the index that deserialize and serialize use, so id is 0 and stateCode is 10. These
     * names are the keys written and expected in the serialized form, and isOptional marks every
     * one as allowed to be absent.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.BillingAddress", this, 11) {
            init {
                addElement("id", isOptional = true)
                addElement("fullName", isOptional = true)
                addElement("firstName", isOptional = true)
                addElement("lastName", isOptional = true)
                addElement("address1", isOptional = true)
                addElement("address2", isOptional = true)
                addElement("city", isOptional = true)
                addElement("countryCode", isOptional = true)
                addElement("phone", isOptional = true)
                addElement("postalCode", isOptional = true)
                addElement("stateCode", isOptional = true)
            }
        }

    /**
     * Entry i must be the serializer for descriptor element i; all eleven are nullable Strings,
     * matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE, so keys may
     * arrive in any order. Each local starts at null, which is what a missing key yields; input
     * holding only city and phone gives a BillingAddress with those two set and the other nine
     * null.
     */
    override fun deserialize(decoder: Decoder): BillingAddress {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var id: String? = null
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var countryCode: String? = null
        var phone: String? = null
        var postalCode: String? = null
        var stateCode: String? = null
        loop@ while (true) {
            // The decoder returns the descriptor index of the next key; any index outside 0 to 10
            // reaches the else branch and fails with UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Because the result is assigned back to id, a key that appears twice leaves
                    // the last value read.
                    id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id); seen1 = seen1 or 0b1
                }
                1 -> {
                    fullName = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fullName); seen1 = seen1 or 0b10
                }
                2 -> {
                    firstName = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), firstName); seen1 = seen1 or 0b100
                }
                3 -> {
                    lastName = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), lastName); seen1 = seen1 or 0b1000
                }
                4 -> {
                    address1 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), address1); seen1 = seen1 or 0b10000
                }
                5 -> {
                    address2 = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), address2); seen1 = seen1 or 0b100000
                }
                6 -> {
                    city = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), city); seen1 = seen1 or 0b1000000
                }
                7 -> {
                    countryCode = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), countryCode); seen1 = seen1 or 0b10000000
                }
                8 -> {
                    phone = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), phone); seen1 = seen1 or 0b100000000
                }
                9 -> {
                    postalCode = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), postalCode); seen1 = seen1 or 0b1000000000
                }
                10 -> {
                    stateCode = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), stateCode); seen1 = seen1 or 0b10000000000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must follow the last element so the decoder can close the enclosing
        // structure before the object is built.
        dec.endStructure(descriptor)
        // Arguments follow the primary constructor's order, which matches descriptor indices 0 to
        // 10.
        return BillingAddress(id, fullName, firstName, lastName, address1, address2, city, countryCode, phone, postalCode, stateCode)
    }

    /**
     * Writes elements in index order inside one structure opened and closed on the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: BillingAddress) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when it is non-null or when the encoder asks for defaults. Null is
        // every property's default, so with default settings BillingAddress(city = "X") produces
        // only the city key, while a format set to encode defaults also writes the other ten as
        // explicit nulls.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.fullName != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fullName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.firstName != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.firstName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.lastName != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.lastName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.address1 != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.address1)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.address2 != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.address2)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.city != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.city)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.countryCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.countryCode)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.phone != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.phone)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.postalCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.postalCode)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.stateCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.stateCode)
        }
        enc.endStructure(descriptor)
    }

    /**
     * BillingAddress has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
