/*
 * Converts Message to and from any kotlinx.serialization format as three string elements: data,
 * href and type, at indices 0, 1 and 2. The descriptor built in init fixes those names and
 * indices, and deserialize, serialize and childSerializers all depend on that order. Decoding
 * takes elements in whatever order the format reports them and records each one in a bit field. It
 * builds the Message only once all three bits are set. Encoding always writes all three elements
 * in index order.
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
internal object MessageSerializer : GeneratedSerializer<Message> {
    override final val descriptor: SerialDescriptor

    init {
        // The count 3 must match the three addElement calls that follow, and each element's index
        // is its position in that order.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.Message", this, 3)
        serialClassDesc.addElement("data")
        serialClassDesc.addElement("href")
        serialClassDesc.addElement("type")
        descriptor = serialClassDesc
    }
    
    override fun deserialize(decoder: Decoder): Message {
        val desc: SerialDescriptor = descriptor
        var index: Int
        // Bit 1 marks data, 2 marks href and 4 marks type. Example: input with data and type but
        // no href leaves bitField at 5, and 5 and 7 is 5, not 7, so the check after the loop
        // reports href as missing.
        var bitField: Int = 0
        var data: String? = null
        var href: String? = null
        var type: String? = null
        val inputRead: CompositeDecoder = decoder.beginStructure(desc)
        loop@ while (true) {
            index = inputRead.decodeElementIndex(desc)
            // Any index other than DECODE_DONE or 0 to 2, including CompositeDecoder.UNKNOWN_NAME,
            // ends decoding with UnknownFieldException, and a key reported twice overwrites the
            // earlier value.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bitField = bitField or 1
                    data = inputRead.decodeStringElement(desc, 0)
                }
                1 -> {
                    bitField = bitField or 2
                    href = inputRead.decodeStringElement(desc, 1)
                }
                2 -> {
                    bitField = bitField or 4
                    type = inputRead.decodeStringElement(desc, 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputRead.endStructure(desc)
        // All three elements are required
        if (7 != (bitField and 7)) throwMissingFieldException(bitField, 7, desc)
        // These non-null assertions cannot fail, because the mask check above has already thrown
        // for any element that was never read.
        return Message(data = data!!, href = href!!, type = type!!)
    }

    override fun serialize(encoder: Encoder, value: Message) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.data)
        output.encodeStringElement(desc, 1, value.href)
        output.encodeStringElement(desc, 2, value.type)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Gives the child serializers in index order: three plain, non-nullable String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
}
