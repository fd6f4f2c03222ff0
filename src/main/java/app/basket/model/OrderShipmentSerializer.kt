/*
 * Converts OrderShipment to and from a five-element descriptor: an item count, an optional
 * shipping address and method delegated to their own serializers, and store and shipment
 * identifiers. Decoding tracks only the required elements in its mask, so address and method set
 * no bits and may be absent. Encoding always writes the count and both identifiers, even null
 * identifiers. It writes address or method only when non-null or when the format requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.model

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for OrderShipment; it keeps a seen-bit mask, so required elements are
 * checked as present.
 */
public object OrderShipmentSerializer : GeneratedSerializer<OrderShipment> {
  /**
   * Indices 0 to 4 here are the cases in deserialize and the positions in childSerializers.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.OrderShipment", this, 5).apply {
      addElement("itemCount", isOptional = false)
      addElement("orderShippingAddress", isOptional = true)
      addElement("orderShippingMethod", isOptional = true)
      // Marked required; deserialize fails if either is absent.
      addElement("fromStoreId", isOptional = false)
      addElement("shipmentId", isOptional = false)
    }

  public override fun deserialize(decoder: Decoder): OrderShipment {
    val input = decoder.beginStructure(descriptor)
    // If itemCount is absent deserialize fails after decoding.
    var seen = 0
    var itemCount: Float = 0.0F
    var orderShippingAddress: OrderShippingAddress? = null
    var orderShippingMethod: OrderShippingMethod? = null
    var fromStoreId: String? = null
    var shipmentId: String? = null
    loop@ while(true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        -1 -> {
          break@loop
        }
        0 -> {
          itemCount = input.decodeFloatElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // No bit is set here, since the address is optional and never checked.
          orderShippingAddress = input.decodeNullableSerializableElement(descriptor, 1,
              OrderShippingAddressSerializer, orderShippingAddress)
        }
        2 -> {
          orderShippingMethod = input.decodeNullableSerializableElement(descriptor, 2,
              OrderShippingMethodSerializer, orderShippingMethod)
        }
        3 -> {
          // Decoded as nullable, so an explicit null identifier still sets its bit and satisfies
          // the required check.
          fromStoreId = input.decodeNullableSerializableElement(descriptor, 3,
              StringSerializer, fromStoreId)
          seen = seen or 8
        }
        4 -> {
          shipmentId = input.decodeNullableSerializableElement(descriptor, 4,
              StringSerializer, shipmentId)
          seen = seen or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // 0x19 is 1 + 8 + 16, the bits for indices 0, 3 and 4; for example, input with only itemCount
    // and fromStoreId gives seen 9 and fails.
    if (0x19 != (seen and 0x19)) throwMissingFieldException(seen, 0x19, descriptor)
    // An address or method missing from the input is passed on as null.
    return OrderShipment(itemCount, orderShippingAddress, orderShippingMethod, fromStoreId, shipmentId)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Entries follow descriptor order; every element except itemCount is wrapped with
    // MediaSerializers.asNullable.
    val orderShippingAddressSerializer = MediaSerializers.asNullable(OrderShippingAddressSerializer)
    val orderShippingMethodSerializer = MediaSerializers.asNullable(OrderShippingMethodSerializer)
    val fromStoreIdSerializer = MediaSerializers.asNullable(StringSerializer)
    val shipmentIdSerializer = MediaSerializers.asNullable(StringSerializer)
    return arrayOf(FloatSerializer, orderShippingAddressSerializer, orderShippingMethodSerializer,
        fromStoreIdSerializer, shipmentIdSerializer)
  }

  public override fun serialize(encoder: Encoder, value: OrderShipment) {
    val output = encoder.beginStructure(descriptor)
    output.encodeFloatElement(descriptor, 0, value.itemCount)
    // Omitted when null unless the format asks for defaults, which matches decoding leaving it
    // null.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.orderShippingAddress != null) {
      output.encodeNullableSerializableElement(descriptor, 1,
          OrderShippingAddressSerializer, value.orderShippingAddress)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.orderShippingMethod != null) {
      output.encodeNullableSerializableElement(descriptor, 2,
          OrderShippingMethodSerializer, value.orderShippingMethod)
    }
    // The identifiers are written even when null, so output from this method always carries both
    // required keys and decodes back without a missing-field error.
    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.fromStoreId)
    output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.shipmentId)
    output.endStructure(descriptor)
  }
}
