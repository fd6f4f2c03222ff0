/*
 * Converts Order to and from kotlinx.serialization formats through a seven-element descriptor in
 * which every element is required. Decoding reads the elements in whatever order the format
 * supplies, using primitive decoders for the strings and the float, CustomerInfoSerializer for
 * customerInfo, and the list serializers stored in Order.serializers for the two lists. Each
 * element read sets one bit in a mask; after the structure ends, any unset bit throws a
 * missing-field error before the Order is built. Encoding writes all seven elements in descriptor
 * order. The indices in the when branches, the descriptor, childSerializers and Order.serializers
 * must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import app.basket.confirmation.CustomerInfo
import app.basket.confirmation.CustomerInfoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OrderSerializer : GeneratedSerializer<Order> {
    override fun deserialize(decoder: Decoder): Order {
        return descriptor.let { desc ->
            val input = decoder.beginStructure(desc)
            var orderNumber: String? = null
            var orderToken: String? = null
            var customerInfo: CustomerInfo? = null
            var creationDate: String? = null
            // A Float is not null-tracked like the other fields, so it starts at 0f and only the
            // mask shows whether it was read.
            var orderTotal = 0f
            var productItems: List<OrderProductItem>? = null
            var orderShipments: List<OrderShipment?>? = null
            // There are seven bits, one per element, so reading all of them gives 0x7f, that is
            // 127. Missing orderShipments leaves 63, and since 63 and 0x7f differs from 0x7f,
            // decoding throws.
            var seen = 0
            loop@ while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        orderNumber = input.decodeStringElement(desc, 0)
                        seen = seen or 1//0000_0001
                    }
                    1 -> {
                        orderToken = input.decodeStringElement(desc, 1)
                        seen = seen or 2//0000_0010
                    }
                    2 -> {
                        customerInfo = input.decodeSerializableElement(desc, 2, CustomerInfoSerializer, customerInfo)
                        seen = seen or 4//0000_0100
                    }
                    3 -> {
                        creationDate = input.decodeStringElement(desc, 3)
                        seen = seen or 8//0000_1000
                    }
                    4 -> {
                        orderTotal = input.decodeFloatElement(desc, 4)
                        seen = seen or 16//0001_0000
                    }
                    5 -> {
                        // The cast is unchecked, so index 5 of Order.serializers must hold a list
                        // serializer of OrderProductItem.
                        productItems = input.decodeSerializableElement(
                            desc, 5, Order.serializers[5] as KSerializer<List<OrderProductItem>>, productItems
                        )
                        seen = seen or 32//0010_0000
                    }
                    6 -> {
                        orderShipments = input.decodeSerializableElement(
                            desc, 6, Order.serializers[6] as KSerializer<List<OrderShipment?>>, orderShipments
                        )
                        seen = seen or 64//0100_0000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            // every field is required
            if ((seen and 0x7f) != 0x7f) throwMissingFieldException(seen, 0x7f, desc)
            // The mask check has already thrown if any element was absent, so each variable has
            // been assigned before these !! unwrap it.
            Order(
                orderNumber = orderNumber!!,
                orderToken = orderToken!!,
                customerInfo = customerInfo!!,
                creationDate = creationDate!!,
                orderTotal = orderTotal,
                productItems = productItems!!,
                orderShipments = orderShipments!!
            )
        }
    }

    /**
     * Element names are the wire keys, and false marks each one as required, which matches the
     * 0x7f check.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.Order", this, 7)
            .also { desc ->
                desc.addElement("orderNumber", false)
                desc.addElement("orderToken", false)
                desc.addElement("customerInfo", false)
                desc.addElement("creationDate", false)
                desc.addElement("orderTotal", false)
                desc.addElement("productItems", false)
                desc.addElement("orderShipments", false)
            }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order follows descriptor indices; entries 5 and 6 are non-null in Order.serializers, so !!
     * unwraps them.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), CustomerInfoSerializer, String.serializer(), Float.serializer(), Order.serializers[5]!!, Order.serializers[6]!!)

    override fun serialize(encoder: Encoder, value: Order) {
        descriptor.let { desc ->
            val output = encoder.beginStructure(desc)
            // Every element is written unconditionally, so decoding this output sets every bit of
            // the mask.
            output.encodeStringElement(desc, 0, value.orderNumber)
            output.encodeStringElement(desc, 1, value.orderToken)
            output.encodeSerializableElement(desc, 2, CustomerInfoSerializer, value.customerInfo)
            output.encodeStringElement(desc, 3, value.creationDate)
            output.encodeFloatElement(desc, 4, value.orderTotal)
            output.encodeSerializableElement(desc, 5, Order.serializers[5] as KSerializer<List<OrderProductItem>>, value.productItems)
            output.encodeSerializableElement(desc, 6, Order.serializers[6] as KSerializer<List<OrderShipment?>>, value.orderShipments)
            output.endStructure(desc)
        }
    }
}
