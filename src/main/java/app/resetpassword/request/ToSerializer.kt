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
 * Maps To to a structure of three required elements: the Address and SubscriberKey strings at 0
 * and 1, and ContactAttributes at 2 through ContactAttributesSerializer.
 */
public object ToSerializer : GeneratedSerializer<To> {

    /**
     * The element names are set here, not on the properties, so the wire keys are capitalized
     * while the Kotlin property names are not. All three elements are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.resetPassword.network.model.request.To", ToSerializer, 3).apply { addElement("Address", false); addElement("SubscriberKey", false); addElement("ContactAttributes", false) }

    override fun deserialize(decoder: Decoder): To {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var readAll = true
        var seen0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: ContactAttributes? = null
        loop@ while (readAll) {
            val index = composite.decodeElementIndex(descriptor)
            // Each known index stores its value and sets its bit in seen0 (0x1, 0x2 or 0x4), and
            // any other index throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> { readAll = false }
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    local1 = composite.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }
                2 -> {
                    // ContactAttributes decodes as a nested structure through its own serializer,
                    // which in turn requires SubscriberAttributes.
                    local2 = composite.decodeSerializableElement(descriptor, 2, ContactAttributesSerializer, local2)
                    seen0 = seen0 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three bits must be present. If SubscriberKey is missing, seen0 is 0x1 or 0x4 = 5,
        // and 5 and 7 gives 5, not 7, so MissingFieldException names SubscriberKey.
        if (7 != (seen0 and 0x7)) {
            throwMissingFieldException(seen0, 7, descriptor)
        }
        // This is reached only with all three bits set, so none of the !! operators throw.
        return To(local0!!, local1!!, local2!!)
    }

    /**
     * Must match the descriptor: two string serializers, then ContactAttributesSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, ContactAttributesSerializer)

    /**
     * Writes all three elements in index order, including empty strings.
     */
    override fun serialize(encoder: Encoder, value: To) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.address)
        composite.encodeStringElement(descriptor, 1, value.subscriberKey)
        composite.encodeSerializableElement(descriptor, 2, ContactAttributesSerializer, value.contactAttributes)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
