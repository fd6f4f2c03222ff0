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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for ContactAttributes built on the GeneratedSerializer contract. The descriptor,
 * childSerializers, deserialize and serialize must all agree on element order, which here is the
 * single element 0.
 */
public object ContactAttributesSerializer : GeneratedSerializer<ContactAttributes> {

    /**
     * The serial name is a fixed string literal, so renaming or moving the class leaves it
     * unchanged. The element is added with isOptional false, so decoding demands it even though
     * the property has a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.resetPassword.network.model.request.ContactAttributes", ContactAttributesSerializer, 1).apply { addElement("SubscriberAttributes", false) }

    override fun deserialize(decoder: Decoder): ContactAttributes {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var readAll = true
        var seen0 = 0
        var local0: SubscriberAttributes? = null
        // The loop stops at DECODE_DONE, and any index other than 0 aborts with
        // UnknownFieldException.
        loop@ while (readAll) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> { readAll = false }
                0 -> {
                    local0 = composite.decodeSerializableElement(descriptor, 0, SubscriberAttributesSerializer, local0)
                    // seen0 keeps one bit per element, and bit 0x1 marks that SubscriberAttributes
                    // was read.
                    seen0 = seen0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // This check runs after endStructure. If the key never appeared, seen0 is still 0 and
        // MissingFieldException is thrown instead of the default being used.
        if (1 != seen0) {
            throwMissingFieldException(seen0, 1, descriptor)
        }
        return ContactAttributes(local0!!)
    }

    /**
     * Lists the element serializers in descriptor order, because the descriptor reads them to
     * build its element descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SubscriberAttributesSerializer)

    override fun serialize(encoder: Encoder, value: ContactAttributes) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, SubscriberAttributesSerializer, value.subscriberAttributes)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
