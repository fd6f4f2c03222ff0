/*
 * Implements the serializer for GiftRequest with two required elements: a boolean gift and a
 * nullable string giftMessage. The descriptor and childSerializers share the same index order.
 * Decoding marks each element it sees in a bit mask and fails unless both were present. Encoding
 * always writes both, including a null message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.webrequest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GiftRequestSerializer : GeneratedSerializer<GiftRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.dorsazo.bbw.repository.webSession.network.model.request.GiftRequest",
        this, 2
    ).apply {
        // False marks the element required, so giftMessage is required even though its value may
        // be null.
        addElement("gift", false)
        addElement("giftMessage", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(BooleanSerializer, stringSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): GiftRequest  {
        val desc = descriptor
        // These starting values are placeholders; the required check throws before they can be
        // returned unset.
        var giftMessage: String? = null
        var gift = false
        val beginStructure = decoder.beginStructure(desc)
        var reading = true
        var seen = 0
        while (reading) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    gift = beginStructure.decodeBooleanElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    // An explicit null for giftMessage still sets bit 2, so only a missing key,
                    // not a null value, fails the check below.
                    giftMessage = beginStructure.decodeNullableSerializableElement(
                        desc,
                        1,
                        StringSerializer,
                        giftMessage
                    )
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(desc)
        // both gift and giftMessage are required
        if ((seen and 3) != 3) {
            // For input with only gift, seen is 1 and 1 and 3 is 1, not 3, so this throws naming
            // giftMessage.
            throwMissingFieldException(seen, 3, desc)
        }
        return GiftRequest(gift, giftMessage)
    }

    override fun serialize(encoder: Encoder, obj: GiftRequest) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        beginStructure.encodeBooleanElement(desc, 0, obj.gift)
        // Written even when null, so decoding this output always sees both keys and passes the
        // required check.
        beginStructure.encodeNullableSerializableElement(
            desc, 1, StringSerializer,
            obj.giftMessage
        )
        beginStructure.endStructure(desc)
    }
}
