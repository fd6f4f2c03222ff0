/*
 * Converts ResponseData to and from a structure whose one required element, responses, is a list
 * read and written item by item with ResponseSerializer. Decoding sets bit 1 when the list is read
 * and throws a missing-field error if it never appears. An empty list is accepted and gives an
 * empty responses list. Encoding always writes the whole list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ResponseDataSerializer : GeneratedSerializer<ResponseData> {
    override final val descriptor: SerialDescriptor

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.ResponseData", this, 1)
        // Passing false marks responses as not optional, in line with the mask check in
        // deserialize.
        serialClassDesc.addElement("responses", false)
        descriptor = serialClassDesc
    }

    override fun deserialize(decoder: Decoder): ResponseData {
        val desc: SerialDescriptor
        var bitField: Int
        var responses: List<Response>?
        var index: Int
        desc = descriptor
        bitField = 0
        responses = null
        val inputRead: CompositeDecoder = decoder.beginStructure(desc)
        loop@ while (true) {
            index = inputRead.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bitField = bitField or 1
                    // The current value of responses is passed as the previous value, so if the
                    // key appears twice, the decoder receives the first list.
                    responses = inputRead.decodeSerializableElement(desc, 0, ListSerializer(ResponseSerializer), responses)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputRead.endStructure(desc)
        // Example: input with no responses key leaves bitField at 0, and 1 and 0 is 0, so decoding
        // fails.
        if (1 != (bitField and 1)) throwMissingFieldException(bitField, 1, desc)
        return ResponseData(responses = responses!!)
    }

    override fun serialize(encoder: Encoder, value: ResponseData) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, ListSerializer(ResponseSerializer), value.responses)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads the companion's stored ListSerializer(ResponseSerializer). The let receiver is unused
     * and only yields that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResponseData.let { ResponseData.childSerializers[0] })
}
