/*
 * Encodes and decodes OrderShipment by hand in the plugin's output form, reaching internal runtime
 * classes through the file-level suppressions. The descriptor's five element names are the keys.
 * deserialize loops over the decoded indices into local variables and then builds the object.
 * serialize writes each non-null element, or every element when the encoder wants defaults. The
 * nested address and method values go through their own serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.basket.confirmation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [OrderShipment], written in the shape the serialization
 * plugin generates; it relies on the runtime's internal helpers.
 */
object OrderShipmentSerializer : GeneratedSerializer<OrderShipment> {

  /**
   * Element order must match the OrderShipment constructor, because deserialize passes its local
   * variables by position. Every element is added as optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.orderConfirmation.OrderShipment", this, 5).apply {
    addElement("c_itemCount", true)
    addElement("shippingAddress", true)
    addElement("shippingMethod", true)
    addElement("c_fromStoreId", true)
    addElement("shipmentId", true)
  }

  override fun deserialize(decoder: Decoder): OrderShipment {
    val dec = decoder.beginStructure(descriptor)
    var bitMask1 = 0
    var local0: Float? = null
    var local1: OrderShippingAddress? = null
    var local2: OrderShippingMethod? = null
    var local3: String? = null
    var local4: String? = null

    var loop = true
    while (loop) {
      // The decoder reports elements in input order, and an index outside 0 to 4 raises
      // UnknownFieldException.
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE ->
          loop = false
        0 -> {
          local0 = dec.decodeNullableSerializableElement(descriptor, 0, FloatSerializer, local0)
          bitMask1 = bitMask1 or 1
        }
        1 -> {
          // Address and method decode through their own serializers as nullable elements, so a
          // null value in the input gives a null property.
          local1 = dec.decodeNullableSerializableElement(descriptor, 1, OrderShippingAddressSerializer, local1)
          bitMask1 = bitMask1 or 2
        }
        2 -> {
          local2 = dec.decodeNullableSerializableElement(descriptor, 2, OrderShippingMethodSerializer, local2)
          bitMask1 = bitMask1 or 4
        }
        3 -> {
          local3 = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
          bitMask1 = bitMask1 or 8
        }
        4 -> {
          local4 = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
          bitMask1 = bitMask1 or 16
        }
        else ->
          throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // Elements that were never seen stay null, which equals the defaults. For example, input with
    // only shipmentId gives OrderShipment(null, null, null, null, thatId).
    return OrderShipment(local0, local1, local2, local3, local4)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

  /**
   * Wraps each serializer as nullable, in descriptor order, to match the nullable properties.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    FloatSerializer.nullable,
    OrderShippingAddressSerializer.nullable,
    OrderShippingMethodSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable
  )

  /**
   * Example: with itemCount null and encodeDefaults off, shouldEncodeElementDefault is false and
   * the value is null, so c_itemCount is omitted. With encodeDefaults on, it is written as null.
   */
  override fun serialize(encoder: Encoder, value: OrderShipment) {
    val desc = descriptor
    val enc = encoder.beginStructure(desc)

    if (enc.shouldEncodeElementDefault(desc, 0) || value.itemCount != null) {
      enc.encodeNullableSerializableElement(desc, 0, FloatSerializer, value.itemCount)
    }
    if (enc.shouldEncodeElementDefault(desc, 1) || value.orderShippingAddress != null) {
      enc.encodeNullableSerializableElement(desc, 1, OrderShippingAddressSerializer, value.orderShippingAddress)
    }
    if (enc.shouldEncodeElementDefault(desc, 2) || value.orderShippingMethod != null) {
      enc.encodeNullableSerializableElement(desc, 2, OrderShippingMethodSerializer, value.orderShippingMethod)
    }
    if (enc.shouldEncodeElementDefault(desc, 3) || value.fromStoreId != null) {
      enc.encodeNullableSerializableElement(desc, 3, StringSerializer, value.fromStoreId)
    }
    if (enc.shouldEncodeElementDefault(desc, 4) || value.shipmentId != null) {
      enc.encodeNullableSerializableElement(desc, 4, StringSerializer, value.shipmentId)
    }
    enc.endStructure(desc)
  }
}
