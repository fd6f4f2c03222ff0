/*
 * Encodes and decodes CheckoutRoot as a structure with one optional element, order, whose value
 * goes through OrderSerializer. The descriptor's serial name is the key that
 * RootConfigSerializerProvider writes and expects for this type, so changing it changes that key.
 * The file-level suppression lets this file use the library's internal descriptor and serializer
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.root

import app.basket.model.Order
import app.basket.model.OrderSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import app.support.MediaSerializers

@OptIn(InternalSerializationApi::class)
object CheckoutRootSerializer : GeneratedSerializer<CheckoutRoot> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CheckoutRoot", this, 1).apply {
            addElement("order", true)
        }

    override fun deserialize(decoder: Decoder): CheckoutRoot {
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        // Starts as null, so input without an order key yields CheckoutRoot(null). The value is
        // also passed to decodeNullableSerializableElement as the previous value.
        var obj = null as Order?
        while (flag) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // Bit 1 records that order was read. Nothing checks the bit afterwards,
                    // because the element is optional.
                    index = index or 1
                    obj = dec.decodeNullableSerializableElement(descriptor, 0, OrderSerializer, obj)
                }
                else -> {
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return CheckoutRoot(obj)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MediaSerializers.asNullable(OrderSerializer))

    override fun serialize(encoder: Encoder, value: CheckoutRoot) {
        val enc = encoder.beginStructure(descriptor)
        // Order is written when the format asks for defaults or when it is non-null. With defaults
        // off, CheckoutRoot(null) encodes as an empty structure, and decoding that gives back
        // null.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.order != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, OrderSerializer, value.order)
        }
        enc.endStructure(descriptor)
    }
}
