/*
 * Converts AllocationErrorItem to and from kotlinx.serialization formats, mapping the property
 * itemId to the serial name "id" and fulfillmentType to "fullfillmentType", spelled as in the
 * descriptor, so input keys must match those names exactly. Both elements are nullable strings but
 * are still required: decoding collects them in any order, records each one in a bit mask and
 * throws if either is absent. Encoding writes both in index order and passes nulls to the encoder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AllocationErrorItemSerializer : GeneratedSerializer<AllocationErrorItem> {
    override fun deserialize(decoder: Decoder): AllocationErrorItem {
        // Declared outside the let so the return inside the block exits deserialize with the built
        // item.
        var itemId: String? = null
        var fulfillmentType: String? = null
        var seen = 0

        descriptor.let { desc ->
            val input = decoder.beginStructure(desc)
            loop@ while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        itemId = input.decodeNullableSerializableElement(desc, 0, String.serializer(), itemId)
                        // Example: {"id": null} alone sets only bit 0, leaving seen at 1, and the
                        // check below throws for the missing fullfillmentType.
                        seen = seen or 1//0000_0001
                    }
                    1 -> {
                        fulfillmentType = input.decodeNullableSerializableElement(desc, 1, String.serializer(), fulfillmentType)
                        seen = seen or 2//0000_0010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            // both fields are required, even though they may be null
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, desc)
            return AllocationErrorItem(
                itemId = itemId,
                fulfillmentType = fulfillmentType,
            )
        }
    }

    /**
     * Renaming these strings changes the wire keys, and existing payloads would then fail the
     * presence check.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.AllocationErrorItem", this, 2)
            .also { desc ->
                desc.addElement("id", false)
                desc.addElement("fullfillmentType", false)
            }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order matches descriptor indices 0 and 1; both are nullable to fit the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: AllocationErrorItem) {
        val output = encoder.beginStructure(descriptor)
        // itemId is nullable
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.itemId)
        // fulfillmentType is nullable
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fulfillmentType)
        output.endStructure(descriptor)
    }
}
