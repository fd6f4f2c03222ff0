// Uses the serialization plugin's internal helpers directly
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.resetpassword.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes Options as a structure with one string element, RequestType, at index 0.
 */
public object OptionsSerializer : GeneratedSerializer<Options> {

    /**
     * The serial name is a fixed literal. RequestType is registered as required, so the property's
     * empty-string default never applies when decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.resetPassword.network.model.request.Options", OptionsSerializer, 1).apply { addElement("RequestType", false) }

    override fun deserialize(decoder: Decoder): Options {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var readAll = true
        var seen0 = 0
        var local0: String? = null
        loop@ while (readAll) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> { readAll = false }
                0 -> {
                    // A repeated RequestType key overwrites local0, so the last value read wins.
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seen0 is 0 or 1 here, and 0 means the key was absent, which throws MissingFieldException
        // naming it.
        if (1 != seen0) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // The check above ensures local0 was assigned, so the !! cannot fail.
        return Options(local0!!)
    }

    /**
     * Gives the element serializers in descriptor order; the descriptor reads them for its element
     * descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun serialize(encoder: Encoder, value: Options) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // RequestType is always written, even when it holds the empty default.
        composite.encodeStringElement(descriptor, 0, value.requestType)
        composite.endStructure(descriptor)
    }

    /**
     * Options has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
