/*
 * Implements the serializer for ScentScriptionRequest over four elements. In both the descriptor
 * and childSerializers, indices 0 to 3 are quantity, c_fromStoreId, c_isAutoRefreshSubscribedItem
 * and c_orderGrooveFrequency. Decoding reads elements in any order, keeps defaults for absent
 * optional ones and records each seen index as a bit, then requires the boolean at index 2.
 * Encoding always writes that boolean and writes the other three only when non-default or when the
 * format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.webrequest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ScentScriptionRequestSerializer : GeneratedSerializer<ScentScriptionRequest>  {
    /**
     * The count 4 must equal the addElement calls, whose order fixes the indices used in
     * deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.dorsazo.bbw.repository.webSession.network.model.request.ScentScriptionRequest",
        this, 4
    ).apply {
        addElement("quantity", true)
        addElement("c_fromStoreId", true)
        // The only element marked required, matching the constructor parameter without a default.
        addElement("c_isAutoRefreshSubscribedItem", false)
        addElement("c_orderGrooveFrequency", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(IntSerializer, stringSerializer, BooleanSerializer, IntSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): ScentScriptionRequest {
        val desc = descriptor
        // Starting values mirror the constructor defaults; isActivelySubscribed's false is a
        // placeholder that the required check keeps from being returned unread.
        var quantity = 0
        var fromStoreId = ""
        var isActivelySubscribed = false
        val beginStructure = decoder.beginStructure(desc)
        var reading = true
        // Index k sets bit 1 shl k: quantity 1, store 2, subscription flag 4, frequency 8.
        var seen = 0
        var orderGrooveFrequency = 0
        while (reading) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    quantity = beginStructure.decodeIntElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    fromStoreId = beginStructure.decodeStringElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    isActivelySubscribed = beginStructure.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }

                3 -> {
                    orderGrooveFrequency = beginStructure.decodeIntElement(desc, 3)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(desc)
        // c_isAutoRefreshSubscribedItem is required
        if ((seen and 4) != 4) {
            // For input holding only quantity, seen is 1 and 1 and 4 is 0, so this throws naming
            // c_isAutoRefreshSubscribedItem. Any input carrying that key passes, whatever else it
            // holds.
            throwMissingFieldException(seen, 4, desc)
        }
        return ScentScriptionRequest(quantity, fromStoreId, isActivelySubscribed, orderGrooveFrequency)
    }

    override fun serialize(encoder: Encoder, obj: ScentScriptionRequest) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // With defaults off, a quantity of 0 or an empty store is omitted and decodes back to the
        // same value.
        if (beginStructure.shouldEncodeElementDefault(desc, 0) || obj.quantity != 0) {
            beginStructure.encodeIntElement(desc, 0, obj.quantity)
        }
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || obj.fromStoreId != "") {
            beginStructure.encodeStringElement(desc, 1, obj.fromStoreId)
        }
        beginStructure.encodeBooleanElement(desc, 2, obj.isActivelySubscribed)
        if (beginStructure.shouldEncodeElementDefault(desc, 3) || obj.orderGrooveFrequency != 0) {
            beginStructure.encodeIntElement(desc, 3, obj.orderGrooveFrequency)
        }
        beginStructure.endStructure(desc)
    }
}
