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
 * Maps SubscriberAttributes to a structure with one required string element, LOGIN, at index 0.
 */
public object SubscriberAttributesSerializer : GeneratedSerializer<SubscriberAttributes> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.resetPassword.network.model.request.SubscriberAttributes", SubscriberAttributesSerializer, 1).apply { addElement("LOGIN", false) }

    override fun deserialize(decoder: Decoder): SubscriberAttributes {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var readAll = true
        var seen0 = 0
        var local0: String? = null
        loop@ while (readAll) {
            val index = composite.decodeElementIndex(descriptor)
            // The loop runs until DECODE_DONE, and an unexpected index throws
            // UnknownFieldException rather than being skipped.
            when (index) {
                CompositeDecoder.DECODE_DONE -> { readAll = false }
                0 -> {
                    // A repeated LOGIN key replaces the earlier string.
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An absent LOGIN leaves seen0 at 0, which throws MissingFieldException instead of falling
        // back to the empty default.
        if (1 != seen0) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        return SubscriberAttributes(local0!!)
    }

    /**
     * Listed in descriptor order for the descriptor's element lookups.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun serialize(encoder: Encoder, value: SubscriberAttributes) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // LOGIN is always written, whether empty or not.
        composite.encodeStringElement(descriptor, 0, value.login)
        composite.endStructure(descriptor)
    }

    /**
     * There are no type parameters to serialize.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
