/*
 * Converts Meta to and from a structure with one required Int element, code, at index 0. Decoding
 * loops over the element indices that the format reports and sets bit 1 when code is read. After
 * the loop it throws a missing-field error if that bit is still clear. Encoding always writes
 * code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object MetaSerializer : GeneratedSerializer<Meta> {
    override final val descriptor: SerialDescriptor
    
    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.Meta", this, 1)
        serialClassDesc.addElement("code")
        descriptor = serialClassDesc
    }

    override fun deserialize(decoder: Decoder): Meta {
        val desc: SerialDescriptor = descriptor
        var index: Int
        var bitField: Int = 0
        // The 0 is only a placeholder. The bit check throws when code never arrived, so a Meta
        // with code 0 always comes from an actual 0 in the input.
        var code: Int = 0
        val inputRead: CompositeDecoder = decoder.beginStructure(desc)
        loop@ while (true) {
            index = inputRead.decodeElementIndex(desc)
            // Any index other than DECODE_DONE or 0 ends decoding with UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The bit records that code was present; it is checked after the loop.
                    bitField = bitField or 1
                    code = inputRead.decodeIntElement(desc, 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputRead.endStructure(desc)
        // A missing code is reported as a missing field.
        if (1 != (1 and bitField)) throwMissingFieldException(bitField, 1, desc)
        return Meta(code = code)
    }

    override fun serialize(encoder: Encoder, value: Meta) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeIntElement(desc, 0, value.code)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Supplies one Int serializer, for the single element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
}
