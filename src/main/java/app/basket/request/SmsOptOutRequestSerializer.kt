/*
 * Serializes SmsOptOutRequest as a single nullable boolean stored under the key c_smsOptIn.
 * serialize always writes the flag, including a null value. deserialize reads it, records that it
 * was seen, and fails when the key never arrived. Because the descriptor marks the element
 * required, the class default of false is never used on input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SmsOptOutRequestSerializer : GeneratedSerializer<SmsOptOutRequest> {
    override fun serialize(encoder: Encoder, value: SmsOptOutRequest) = encoder.encodeStructure(
        descriptor,
    ) {
        // The nullable call lets a null flag reach the encoder instead of failing.
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = BooleanSerializer,
            value = value.smsOptIn,
        )
    }

    override fun deserialize(decoder: Decoder): SmsOptOutRequest {
        var smsOptOut: Boolean? = null
        // Set to 1 once the only element has been read.
        var seen = 0

        decoder.decodeStructure(
            descriptor = descriptor,
        ) {
            var done = true

            while (done) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // An explicit null is accepted here and still counts as present.
                        smsOptOut = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            BooleanSerializer,
                            previousValue = smsOptOut,
                        )
                        // Assigning 1 instead of OR-ing is enough, because bit 0 is the only bit.
                        seen = 1
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    else -> {
                        throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }

        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // smsOptOut holds the decoded smsOptIn value. When the key is present but null, the result
        // has smsOptIn = null rather than false.
        return SmsOptOutRequest(smsOptIn = smsOptOut)
    }

    /**
     * Index 0 must be the nullable boolean serializer, to match the nullable encode and decode
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.SmsOptOutRequest",
        this,
        1,
    ).apply {
        addElement("c_smsOptIn", false)
    }
}
