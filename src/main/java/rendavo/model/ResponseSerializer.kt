/*
 * Converts Response to and from two elements: a required string requestId at index 0 and, at index
 * 1, a nullable list of Action whose items are handled by ActionSerializer. Decoding tracks each
 * element in a bit field and rejects input that lacks either key, so the actions key must be
 * present even when its value is null. Encoding always writes both elements, and writes a null
 * actions value as null rather than leaving it out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ResponseSerializer : GeneratedSerializer<Response> {
    override final val descriptor: SerialDescriptor

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.Response", this, 2)
        serialClassDesc.addElement("requestId", false)
        // Passing false makes actions a required key. Whether its value may be null is handled
        // separately, by the nullable decode and encode calls.
        serialClassDesc.addElement("actions", false)
        descriptor = serialClassDesc
    }

    override fun deserialize(decoder: Decoder): Response {
        val desc: SerialDescriptor
        var requestId: String?
        var actions: List<Action>?
        var bitField: Int
        var index: Int
        desc = descriptor
        bitField = 0
        requestId = null
        actions = null
        val inputRead: CompositeDecoder = decoder.beginStructure(desc)
        loop@ while (true) {
            index = inputRead.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bitField = bitField or 1
                    requestId = inputRead.decodeStringElement(desc, 0)
                }
                1 -> {
                    bitField = bitField or 2
                    // The nullable variant accepts an explicit null and still sets bit 2. So
                    // {"requestId":"a","actions":null} gives bitField 3 and a Response with null
                    // actions.
                    actions = inputRead.decodeNullableSerializableElement(desc, 1, ListSerializer(ActionSerializer), actions)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with only requestId leaves bitField at 1, so the check below sees 1
        // instead of 3 and reports actions as missing.
        inputRead.endStructure(desc)
        // Both elements are required, even though actions may be null
        if (3 != (bitField and 3)) throwMissingFieldException(bitField, 3, desc)
        // Only requestId is asserted non-null, which cannot fail after the check. Actions passes
        // through as read and may be null.
        return Response(requestId = requestId!!, actions = actions)
    }

    override fun serialize(encoder: Encoder, value: Response) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.requestId)
        output.encodeNullableSerializableElement(desc, 1, ListSerializer(ActionSerializer), value.actions)
        output.endStructure(desc)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The nullable wrapper at index 1 matches the nullable decode and encode of actions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), 
        ListSerializer(ActionSerializer).nullable
    )
}
