package app.basket.request

import Jf.nullable
import no.KSerializer
import no.UnknownFieldException
import po.SerialDescriptor
import qo.CompositeDecoder
import qo.Decoder
import qo.Encoder
import qo.decodeStructure
import qo.encodeStructure
import ro.BooleanSerializer
import ro.GeneratedSerializer
import ro.PluginGeneratedSerialDescriptor
import ro.throwMissingFieldException

/**
 * Maps SmsOptOutRequest's single nullable smsOptIn property to the JSON key c_smsOptIn.
 */
object SmsOptOutRequestSerializer : GeneratedSerializer<SmsOptOutRequest> {
    override fun serialize(encoder: Encoder, value: SmsOptOutRequest) = encoder.encodeStructure(
        descriptor,
    ) {
        encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = BooleanSerializer,
            value = value.smsOptIn,
        )
    }

    override fun deserialize(decoder: Decoder): SmsOptOutRequest {
        // Holds smsOptIn; decoding as JSON null leaves it null, yet still counts as present.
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
                        smsOptOut = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            BooleanSerializer,
                            previousValue = smsOptOut,
                        )
                        // Only one element exists, so plain assignment sets the seen bit.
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

        // The element has no optional flag in the descriptor, so a missing c_smsOptIn fails, even
        // though the class default is false.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return SmsOptOutRequest(smsOptIn = smsOptOut)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.SmsOptOutRequest",
        this,
        1,
    ).apply {
        // Not optional here, although the constructor gives smsOptIn a default.
        addElement("c_smsOptIn", false)
    }
}
