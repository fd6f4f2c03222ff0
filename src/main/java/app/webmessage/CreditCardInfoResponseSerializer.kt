/*
 * Converts CreditCardInfoResponse to and from any kotlinx.serialization format as a two-element
 * structure. Index 0 holds the payload, which is delegated to CreditCardPayloadSerializer, and
 * index 1 holds the type string. Decoding reads elements in whatever order the format reports them
 * and records each seen index as a bit. It then refuses to build the object unless both bits are
 * set. The file-level Suppress lets the code reach library-internal members such as
 * GeneratedSerializer and throwMissingFieldException. Indices 0 and 1 must agree across the
 * descriptor, deserialize, serialize and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webmessage

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CreditCardInfoResponseSerializer : GeneratedSerializer<CreditCardInfoResponse> {
    // Define the serial descriptor for CreditCardInfoResponse
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.components.webView.webMessage.CreditCardInfoResponse",
        this,
        2
    ).apply {
        // Both elements are added as required (false), and their order here fixes the indices used
        // below.
        addElement("payload", false)
        addElement("type", false)
    }

    // Deserialize the data from the decoder
    override fun deserialize(decoder: Decoder): CreditCardInfoResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var payload: CreditCardPayload? = null
        var type: String? = null
        // Bit 1 marks payload and bit 2 marks type; e.g. input with only type gives 2, and 2 and 3
        // is 2, not 3, so decoding fails.
        var seenFields = 0
        var complete = false

        // Loop through the elements and decode them
        while (!complete) {
            // -1 means the structure has no more elements; any other unexpected index throws.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    payload = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        CreditCardPayloadSerializer,
                        payload
                    )
                    seenFields = seenFields or 1
                }

                1 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                -1 -> complete = true // End of structure
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Ensure both payload and type are present before creating the object
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Neither !! can throw here, because the check above proves both fields were decoded.
        return CreditCardInfoResponse(payload!!, type!!)
    }

    // Serialize the data to the encoder
    override fun serialize(encoder: Encoder, value: CreditCardInfoResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Encode the payload and type fields
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            CreditCardPayloadSerializer,
            value.payload
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.type)

        compositeEncoder.endStructure(descriptor)
    }

    // Type parameters serializers (none in this case)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    // Child serializers for payload and type
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CreditCardPayloadSerializer, String.serializer())
    }
}
