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
 * Encodes the whole request tree: To at index 0, holding Address, SubscriberKey and
 * ContactAttributes, which holds SubscriberAttributes with LOGIN; and Options at index 1, holding
 * RequestType. Each nested object is handed to its own serializer.
 */
public object ResetPasswordLinkRequestSerializer : GeneratedSerializer<ResetPasswordLinkRequest> {

    /**
     * Declares two elements, both required. Their order here fixes the indices used in
     * deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.resetPassword.network.model.request.ResetPasswordLinkRequest", ResetPasswordLinkRequestSerializer, 2).apply { addElement("To", false); addElement("Options", false) }

    override fun deserialize(decoder: Decoder): ResetPasswordLinkRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var readAll = true
        var seen0 = 0
        var local0: To? = null
        var local1: Options? = null
        loop@ while (readAll) {
            val index = composite.decodeElementIndex(descriptor)
            // Elements may arrive in any order, and each index sets its own bit in seen0: 0x1 for
            // To and 0x2 for Options.
            when (index) {
                CompositeDecoder.DECODE_DONE -> { readAll = false }
                0 -> {
                    local0 = composite.decodeSerializableElement(descriptor, 0, ToSerializer, local0)
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    local1 = composite.decodeSerializableElement(descriptor, 1, OptionsSerializer, local1)
                    seen0 = seen0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both bits must be set. With only To present, seen0 is 1, and 1 and 3 gives 1, not 3, so
        // MissingFieldException reports Options.
        if (3 != (seen0 and 0x3)) {
            throwMissingFieldException(seen0, 3, descriptor)
        }
        // This is reached only when both elements were decoded, so neither !! throws.
        return ResetPasswordLinkRequest(local0!!, local1!!)
    }

    /**
     * The order must match the descriptor's elements: To first, then Options.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ToSerializer, OptionsSerializer)

    /**
     * Writes To before Options, matching indices 0 and 1.
     */
    override fun serialize(encoder: Encoder, value: ResetPasswordLinkRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ToSerializer, value.to)
        composite.encodeSerializableElement(descriptor, 1, OptionsSerializer, value.options)
        composite.endStructure(descriptor)
    }

    /**
     * The request type is not generic, so this stays empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
