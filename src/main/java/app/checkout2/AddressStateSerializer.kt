/*
 * Reads and writes an AddressState as a two-field structure of strings, with code at index 0 and
 * stateName at index 1. deserialize loops over the element indices the decoder reports and records
 * each field it reads as a bit in a mask. It then hands the mask and both values to the matching
 * AddressState constructor. serialize writes both fields in index order.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddressStateSerializer : GeneratedSerializer<AddressState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.AddressState", this, 2).apply {
        addElement("code", false)
        addElement("stateName", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AddressState {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 marks code and bit 2 marks stateName. For example, input holding only code leaves
        // seen at 1, and stateName stays null. No mask check is done here.
        var seen = 0
        var reading = true
        var code: String? = null
        var stateName: String? = null

        while (reading) {
            // An index of -1 is the decoder's end marker. Any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    code = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    stateName = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Passing the mask lets AddressState decide which fields were supplied.
        return AddressState(seen, code, stateName)
    }

    override fun serialize(encoder: Encoder, value: AddressState) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.code)
        composite.encodeStringElement(descriptor, 1, value.stateName)
        composite.endStructure(descriptor)
    }
}
