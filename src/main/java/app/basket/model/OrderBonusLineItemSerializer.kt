/*
 * Converts OrderBonusLineItem to and from any kotlinx.serialization format through a five-element
 * descriptor whose indices drive both directions. Decoding reads elements in whatever order the
 * decoder reports and records each one in a bit mask. After the structure ends, it rejects input
 * that lacks the mock flag. Encoding always writes the flag, and writes each nullable number only
 * when it is non-null or the format asks for defaults. OrderProductItem's companion uses this
 * object to build the serializer for its bonus-item list.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object OrderBonusLineItemSerializer : GeneratedSerializer<OrderBonusLineItem> {
  /**
   * Five elements, indexed 0 to 4 in constructor order; the count passed here must equal the
   * number of addElement calls, and these indices are what deserialize and serialize switch on.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.OrderBonusLineItem", this, 5).apply {
      addElement("mockLineItem", isOptional = false)
      addElement("quantity", isOptional = true)
      addElement("originalUnitPrice", isOptional = true)
      addElement("priceAfterItemDiscount", isOptional = true)
      addElement("discountUnitPrice", isOptional = true)
    }

  public override fun deserialize(decoder: Decoder): OrderBonusLineItem {
    val input = decoder.beginStructure(descriptor)
    // Bit n is set once element n has been read; for example, reading only mockLineItem and
    // quantity leaves seen at 0x3.
    var seen = 0
    var mockLineItem = false
    var quantity: Int? = null
    var originalUnitPrice: Float? = null
    var priceAfterItemDiscount: Float? = null
    var discountUnitPrice: Float? = null
    loop@ while(true) {
      // -1 means the decoder has no more elements; any index outside 0 to 4 is rejected rather
      // than skipped.
      when (val index = input.decodeElementIndex(descriptor)) {
        -1 -> {
          break@loop
        }
        0 -> {
          mockLineItem = input.decodeBooleanElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          // The current value is handed in as the previous value, for formats that report a key
          // more than once.
          quantity = input.decodeNullableSerializableElement(descriptor, 1,
              IntSerializer, quantity)
          seen = seen or 0x2
        }
        2 -> {
          originalUnitPrice = input.decodeNullableSerializableElement(descriptor, 2,
              FloatSerializer, originalUnitPrice)
          seen = seen or 0x4
        }
        3 -> {
          priceAfterItemDiscount = input.decodeNullableSerializableElement(descriptor, 3,
              FloatSerializer, priceAfterItemDiscount)
          seen = seen or 0x8
        }
        4 -> {
          discountUnitPrice = input.decodeNullableSerializableElement(descriptor, 4,
              FloatSerializer, discountUnitPrice)
          seen = seen or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // mockLineItem is the only required element
    if ((seen and 0x1) != 0x1) {
      throwMissingFieldException(seen, 0x1, descriptor)
    }
    // Optional elements missing from the input are still null here, matching the constructor
    // defaults.
    return OrderBonusLineItem(mockLineItem, quantity, originalUnitPrice, priceAfterItemDiscount, discountUnitPrice)
  }

  /**
   * The class is not generic, so there are no type-parameter serializers.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Entries line up with descriptor indices: the Boolean serializer for index 0, then
   * MediaSerializers nullable wrappers for the four optional numbers.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val quantitySerializer = MediaSerializers.asNullable(IntSerializer)
    val originalUnitPriceSerializer = MediaSerializers.asNullable(FloatSerializer)
    val priceAfterItemDiscountSerializer = MediaSerializers.asNullable(FloatSerializer)
    val discountUnitPriceSerializer = MediaSerializers.asNullable(FloatSerializer)
    return arrayOf(BooleanSerializer, quantitySerializer, originalUnitPriceSerializer,
        priceAfterItemDiscountSerializer, discountUnitPriceSerializer)
  }

  public override fun serialize(encoder: Encoder, value: OrderBonusLineItem) {
    val output = encoder.beginStructure(descriptor)
    output.encodeBooleanElement(descriptor, 0, value.mockLineItem)
    // A null optional value is omitted unless the format requests defaults, so a null quantity
    // produces no key and decodes back to null.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.quantity != null) {
      output.encodeNullableSerializableElement(descriptor, 1,
          IntSerializer, value.quantity)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.originalUnitPrice != null) {
      output.encodeNullableSerializableElement(descriptor, 2,
          FloatSerializer, value.originalUnitPrice)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.priceAfterItemDiscount != null) {
      output.encodeNullableSerializableElement(descriptor, 3,
          FloatSerializer, value.priceAfterItemDiscount)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.discountUnitPrice != null) {
      output.encodeNullableSerializableElement(descriptor, 4,
          FloatSerializer, value.discountUnitPrice)
    }
    output.endStructure(descriptor)
  }
}
