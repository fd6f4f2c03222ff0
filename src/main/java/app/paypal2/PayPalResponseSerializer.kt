/*
 * Implements the KSerializer for PayPalResponse over two optional string elements. The descriptor
 * lists them, childSerializers gives each a nullable string serializer in the same index order,
 * and deserialize and serialize walk those indices through a composite decoder or encoder. The
 * file suppressions let it reach kotlinx.serialization internals such as StringSerializer. No
 * element is required, so any subset of the two keys, including none, decodes to a PayPalResponse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paypal2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PayPalResponseSerializer :
    GeneratedSerializer<PayPalResponse> {
    /**
     * Passing this lets the descriptor take element descriptors from childSerializers(). The count
     * 2 must equal the addElement calls below, whose order fixes indices 0 and 1 used by
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.payPal.model.response.PayPalResponse", this,
            2,
        ).apply {
            // True marks the element optional, so a missing ResponseCode leaves responseCode null
            // instead of failing.
            addElement("ResponseCode", true)
            addElement("token", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1 (decoding
     * done). Absent elements keep their null starting value, which matches the constructor
     * defaults. Any index other than -1, 0 or 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PayPalResponse {
        val desc: SerialDescriptor = descriptor
        var responseCode: String? = null
        var token: String? = null
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var done = true
        var i = 0
        while (done) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> done = false
                0 -> {
                    responseCode = composite.decodeNullableSerializableElement(
                        desc,
                        0,
                        StringSerializer,
                        responseCode
                    )
                    i = i or 0x1
                }

                1 -> {
                    token = composite.decodeNullableSerializableElement(
                        desc,
                        1,
                        StringSerializer,
                        token
                    )
                    i = i or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return PayPalResponse(responseCode, token)
    }

    override fun serialize(
        encoder: Encoder,
        obj: PayPalResponse,
    ) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // An element is written when the format asks for defaults or the value is not null; with
        // defaults off, a response whose token is null writes only ResponseCode.
        if (composite.shouldEncodeElementDefault(desc, 0) || obj.responseCode != null) {
            composite.encodeNullableSerializableElement(
                desc,
                0,
                StringSerializer,
                obj.responseCode
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || obj.token != null) {
            composite.encodeNullableSerializableElement(
                desc,
                1,
                StringSerializer,
                obj.token
            )
        }
        composite.endStructure(desc)
    }
}
