/*
 * Converts BillingAddress to and from any kotlinx.serialization format as a structure of eight
 * required string elements. The descriptor fixes each element's name and index. serialize writes
 * the fields in that index order. deserialize reads elements in whatever order the decoder yields
 * them and records each one in a bit mask. It builds a BillingAddress only once all eight have
 * been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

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
object BillingAddressSerializer : GeneratedSerializer<BillingAddress> {
    /**
     * Element indexes 0 to 7 here must match the indexes used in serialize and in the when
     * branches of deserialize; false marks every element as not optional, so a missing one fails
     * decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.IPaymentComponent.BillingAddress", this, 8).apply {
            addElement("firstName", false)
            addElement("lastName", false)
            addElement("addressLine1", false)
            addElement("addressLine2", false)
            addElement("country", false)
            addElement("city", false)
            addElement("zipCode", false)
            addElement("state", false)
        }
    /**
     * One String serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun serialize(encoder: Encoder, value: BillingAddress) {
        val descriptor = descriptor
        // beginStructure must come before the element writes and endStructure after them, so the
        // format can open and close the object around the eight strings.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.firstName)
        output.encodeStringElement(descriptor, 1, value.lastName)
        output.encodeStringElement(descriptor, 2, value.addressLine1)
        output.encodeStringElement(descriptor, 3, value.addressLine2)
        output.encodeStringElement(descriptor, 4, value.country)
        output.encodeStringElement(descriptor, 5, value.city)
        output.encodeStringElement(descriptor, 6, value.zipCode)
        output.encodeStringElement(descriptor, 7, value.state)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BillingAddress {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var firstName: String? = null
        var lastName: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var country: String? = null
        var city: String? = null
        var zipCode: String? = null
        var state: String? = null
        // seen is a bit mask where bit n is set once element n is decoded; firstName sets 1 shl 0
        // = 1, state sets 1 shl 7 = 128, and all eight together give 0xFF.
        var seen = 0
        var loop = true
        while (loop) {
            // The decoder returns element indexes in input order, which need not run 0 to 7.
            // DECODE_DONE ends the loop, and a repeated element overwrites the earlier value. An
            // index outside 0 to 7 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    firstName = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 0)
                }
                1 -> {
                    lastName = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 1)
                }
                2 -> {
                    addressLine1 = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 2)
                }
                3 -> {
                    addressLine2 = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 3)
                }
                4 -> {
                    country = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 4)
                }
                5 -> {
                    city = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 5)
                }
                6 -> {
                    zipCode = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 6)
                }
                7 -> {
                    state = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl 7)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Any unset bit means a field never arrived. For example, input without state leaves seen
        // at 0x7F, and throwMissingFieldException uses the mask and descriptor to report the
        // missing names.
        if (seen != 0xFF) {
            throwMissingFieldException(seen, 0xFF, descriptor)
        }
        // Reaching here means every bit is set, so each variable was assigned a decoded string and
        // none of the !! conversions throws.
        return BillingAddress(firstName!!, lastName!!, addressLine1!!, addressLine2!!, country!!, city!!, zipCode!!, state!!)
    }

}
