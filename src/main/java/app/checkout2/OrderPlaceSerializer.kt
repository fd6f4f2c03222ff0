/*
 * Converts OrderPlace to and from any kotlinx.serialization format as a structure of three indexed
 * elements: order, basketItem and subTotal. Deserialization reads element indices until the
 * decoder reports the end, then builds the value. A missing order is an error, while a missing
 * basketItem or subTotal falls back to its default. Serialization always writes order and skips
 * the other two when they hold their defaults, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.checkout2

import app.basket.model.Order
import app.basket.model.OrderLine
import app.basket.model.OrderSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderPlaceSerializer : GeneratedSerializer<OrderPlace> {
    /**
     * Element indices 0, 1 and 2 here must match the indices used in deserialize and serialize.
     * The boolean marks an element as optional, so only order is required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.OrderPlace", this, 3).apply {
            addElement("order", false)
            addElement("basketItem", true)
            addElement("subTotal", true)
        }

    /**
     * The list serializer for element 1 is taken from OrderPlace's own child serializers, the same
     * one that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OrderSerializer, OrderPlace.childSerializers()[1], Float.serializer())

    override fun deserialize(decoder: Decoder): OrderPlace {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = OrderPlace.childSerializers()
        var order: Order? = null
        var basketItem: List<OrderLine>? = null
        // 0.0f is both the value used when subTotal is absent and the value that serialize treats
        // as the default to skip.
        var subTotal = 0.0f
        var decoding = true
        while (decoding) {
            // An index of -1 means the decoder has no more elements and ends the loop; any index
            // outside 0 to 2 raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> order = composite.decodeSerializableElement(descriptor, 0, OrderSerializer, order) as Order
                1 -> basketItem = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], basketItem) as List<OrderLine>
                2 -> subTotal = composite.decodeFloatElement(descriptor, 2)
                -1 -> decoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An absent order raises MissingFieldException naming the element and this descriptor's
        // serial name, while an absent basketItem becomes an empty list.
        return OrderPlace(order = order ?: throw MissingFieldException("order", descriptor.serialName),
	basketItem = basketItem ?: emptyList(),
	subTotal = subTotal,
	)
    }

    override fun serialize(encoder: Encoder, value: OrderPlace) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, OrderSerializer, value.order)
        // With a format that skips defaults, an empty list is omitted and decodes back as an empty
        // list; any non-empty list is always written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.basketItem != emptyList<OrderLine>()) {
            output.encodeSerializableElement(descriptor, 1, OrderPlace.childSerializers()[1], value.basketItem)
        }
        // compareTo treats -0.0f as different from 0.0f, so 0.0f is skipped while -0.0f and NaN
        // are written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.subTotal.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 2, value.subTotal)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
