/*
 * Converts a ShippingItem, which carries one optional priceAdjustments list, to and from
 * kotlinx.serialization formats by hand. deserialize reads index 0 through the serializer at
 * position 0 of ShippingItem.childSerializers and leaves the list null when the key is absent.
 * serialize writes it back with that same serializer and childSerializers reports it, so all three
 * must agree on position 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShippingItemSerializer : GeneratedSerializer<ShippingItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.ShippingItem", this, 1).apply {
            addElement("priceAdjustments", true)
        }

    /**
     * Index 0 is the only accepted index, and any other index except DECODE_DONE throws
     * UnknownFieldException. A missing or null priceAdjustments yields a ShippingItem with a null
     * list.
     */
    override fun deserialize(decoder: Decoder): ShippingItem {
        val input = decoder.beginStructure(descriptor)
        val serializers = ShippingItem.childSerializers as Array<KSerializer<Any>>
        var priceAdjustments: List<PriceAdjustment>? = null
        // set to 1 once priceAdjustments was present in the input
        var seen = 0
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The cast back to List<PriceAdjustment>? only holds if
                    // ShippingItem.childSerializers[0] decodes that list type.
                    priceAdjustments = input.decodeNullableSerializableElement(descriptor, 0, serializers[0], priceAdjustments) as List<PriceAdjustment>?
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ShippingItem(priceAdjustments)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ShippingItem.childSerializers as Array<KSerializer<Any>>
        return arrayOf(MediaSerializers.asNullable(serializers[0]))
    }

    override fun serialize(encoder: Encoder, obj: ShippingItem) {
        val output = encoder.beginStructure(descriptor)
        val serializers = ShippingItem.childSerializers as Array<KSerializer<Any>>
        // With defaults off, a null list emits no priceAdjustments key. A non-null list, even an
        // empty one, is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.priceAdjustments != null) {
            output.encodeNullableSerializableElement(descriptor, 0, serializers[0], obj.priceAdjustments)
        }
        output.endStructure(descriptor)
    }

}
