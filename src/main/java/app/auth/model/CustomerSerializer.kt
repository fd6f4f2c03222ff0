/*
 * Encodes and decodes Customer as a nine-element structure. The descriptor fixes each field's name
 * and index, and childSerializers gives the matching element serializers. Both serialize and
 * deserialize walk indices 0 to 8 in field order. Decoding sets one bit per element it reads and
 * fails unless all nine bits are set. The file-level suppression lets it call internal library
 * helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.auth.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CustomerSerializer : GeneratedSerializer<Customer> {
    /**
     * Element order here defines the indices used by deserialize's branches, serialize's calls,
     * childSerializers and the bit masks, so any reorder must change all of them.
     */
    override val descriptor: SerialDescriptor = run {
        // Must equal the number of addElement calls and the nine bits in the 0x1ff mask.
        val elementsCount = 9
        PluginGeneratedSerialDescriptor("com.accenture.kmp_auth_ammp.model.Customer", this, elementsCount).apply {
            // False marks the element as not optional, so no element may be left out.
            addElement("email", false)
            addElement("firstName", false)
            addElement("lastName", false)
            addElement("loyaltyId", false)
            addElement("customerId", false)
            addElement("birthday", false)
            addElement("phoneHome", false)
            addElement("loyaltyPostalCode", false)
            addElement("mustChangePassword", false)
        }
    }
    /**
     * Position i holds the serializer for element i: eight strings, then a Boolean for
     * mustChangePassword.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(),
          String.serializer(), String.serializer(), String.serializer(),
          String.serializer(), String.serializer(), Boolean.serializer())
    override fun deserialize(decoder: Decoder): Customer {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // These holders stay null until their element is read; the bit mask, not null checks,
        // decides whether a field is missing.
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var loyaltyId: String? = null
        var customerId: String? = null
        var birthday: String? = null
        var phoneHome: String? = null
        var loyaltyPostalCode: String? = null
        // A Boolean cannot be null, so bit 0x100 alone shows whether this was decoded.
        var mustChangePassword: Boolean = false
        // Bit i is set when element i is read; reading only email and lastName gives 0x1 or 0x4 =
        // 0x5.
        var bitMask0 = 0
        // Elements may arrive in any order, and a repeated index overwrites the earlier value.
        decoding@ while (true) {
            // Any index other than DECODE_DONE or 0 to 8 ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    email = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    firstName = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    lastName = composite.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    loyaltyId = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    customerId = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    birthday = composite.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    phoneHome = composite.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    loyaltyPostalCode = composite.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    mustChangePassword = composite.decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so missing fields are reported only after the
        // whole object is consumed.
        composite.endStructure(descriptor)
        // All nine elements are required
        if (0x1ff != (bitMask0 and 0x1ff)) {
            // With everything except mustChangePassword read, the mask is 0xff, not 0x1ff, so this
            // throws and reports the missing element.
            throwMissingFieldException(bitMask0, 0x1ff, descriptor)
        }
        // These non-null assertions hold because the mask check proved every string element was
        // assigned.
        return Customer(email!!, firstName!!, lastName!!, loyaltyId!!, customerId!!, birthday!!, phoneHome!!,
          loyaltyPostalCode!!, mustChangePassword)
    }
    /**
     * Writes all nine elements in index order, so encoded output always satisfies deserialize's
     * full mask.
     */
    override fun serialize(encoder: Encoder, value: Customer) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.encodeStringElement(descriptor, 1, value.firstName)
        composite.encodeStringElement(descriptor, 2, value.lastName)
        composite.encodeStringElement(descriptor, 3, value.loyaltyId)
        composite.encodeStringElement(descriptor, 4, value.customerId)
        composite.encodeStringElement(descriptor, 5, value.birthday)
        composite.encodeStringElement(descriptor, 6, value.phoneHome)
        composite.encodeStringElement(descriptor, 7, value.loyaltyPostalCode)
        composite.encodeBooleanElement(descriptor, 8, value.mustChangePassword)
        composite.endStructure(descriptor)
    }
    /**
     * Customer has no type parameters, so this is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
