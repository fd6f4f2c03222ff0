/*
 * Implements the serializer for BulkItemRequest over four elements, of which only itemId is
 * required. childSerializers returns three string serializers and one int serializer in the
 * descriptor's index order. Decoding records each element index it meets as one bit of a mask and
 * rejects input without itemId. Encoding always writes itemId and writes the other three only when
 * they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.webrequest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BulkItemRequestSerializer : GeneratedSerializer<BulkItemRequest> {
    /**
     * The count 4 must equal the addElement calls. The names carry BulkItemRequest's serial names,
     * such as c_fromStoreId for fromStoreId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.webSession.network.model.request.BulkItemRequest",
        this, 4
    ).apply {
        addElement("itemId", false)
        addElement("c_fromStoreId", true)
        addElement("shipmentId", true)
        addElement("quantity", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer, IntSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): BulkItemRequest {
        val desc = descriptor
        // Starting values match the constructor defaults, so an absent optional element decodes to
        // the value the class would default to. The empty itemID is never returned, because the
        // missing-field check throws first.
        var itemID = ""
        var fromStoreId = ""
        var shipmentId = ""
        var quantity = 0
        val beginStructure = decoder.beginStructure(desc)
        var reading = true
        // Element index k sets bit 1 shl k: itemId 1, c_fromStoreId 2, shipmentId 4, quantity 8.
        var seen = 0
        while (reading) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    itemID = beginStructure.decodeStringElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    fromStoreId = beginStructure.decodeStringElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    shipmentId = beginStructure.decodeStringElement(desc, 2)
                    seen = seen or 4
                }

                3 -> {
                    quantity = beginStructure.decodeIntElement(desc, 3)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(desc)
        // itemId is required
        if ((seen and 1) != 1) {
            // For input holding only c_fromStoreId, seen is 2 and 2 and 1 is 0, so this throws
            // naming itemId as the missing field.
            throwMissingFieldException(seen, 1, desc)
        }
        return BulkItemRequest(itemID, fromStoreId, shipmentId, quantity)
    }

    override fun serialize(encoder: Encoder, obj: BulkItemRequest) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        beginStructure.encodeStringElement(desc, 0, obj.itemID)
        // With defaults not encoded, an empty fromStoreId is left out and decodes back to the same
        // empty string.
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || obj.fromStoreId != "") {
            beginStructure.encodeStringElement(desc, 1, obj.fromStoreId)
        }
        if (beginStructure.shouldEncodeElementDefault(desc, 2) || obj.shipmentId != "") {
            beginStructure.encodeStringElement(desc, 2, obj.shipmentId)
        }
        if (beginStructure.shouldEncodeElementDefault(desc, 3) || obj.quantity != 0) {
            beginStructure.encodeIntElement(desc, 3, obj.quantity)
        }
        beginStructure.endStructure(desc)
    }
}
