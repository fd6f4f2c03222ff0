/*
 * Reads and writes OrderProductItem against a fourteen-element descriptor, taking the bonus-list
 * serializer from the data class's companion table at index 7. Decoding collects each element into
 * a local and tracks presence in a bit mask. After the structure closes, it demands every
 * constructor value except the discounted price and recipientDisplay. recipientDisplay is taken
 * from input when present and otherwise rebuilt from isVirtual, recipient and recipientEmail.
 * Encoding mirrors this by omitting recipientDisplay when it equals that derived value, so
 * ordinary items round-trip without the key.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object OrderProductItemSerializer : GeneratedSerializer<OrderProductItem> {
  /**
   * Element order must match the companion childSerializers table and the index cases below;
   * isOptional marks the two constructor parameters that have defaults.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.OrderProductItem", this, 14).apply {
      addElement("quantity", isOptional = false)
      addElement("imageURL", isOptional = false)
      addElement("itemName", isOptional = false)
      addElement("itemSubtitle", isOptional = false)
      addElement("price", isOptional = false)
      addElement("fromStoreId", isOptional = false)
      addElement("priceAfterItemDiscount", isOptional = true)
      addElement("orderBonusItem", isOptional = false)
      addElement("isGiftCard", isOptional = false)
      addElement("isVirtual", isOptional = false)
      addElement("recipient", isOptional = false)
      addElement("recipientEmail", isOptional = false)
      addElement("giftCardAmount", isOptional = false)
      addElement("recipientDisplay", isOptional = true)
    }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): OrderProductItem {
    val input = decoder.beginStructure(descriptor)
    // Read once up front; the cast at index 7 relies on that slot holding the bonus-list
    // serializer.
    val childSerializers = OrderProductItem.`childSerializers`
    var seen = 0
    // Primitive locals start at placeholder zeros and are only meaningful once the presence check
    // below passes.
    var quantity: Int = 0
    var imageURL: String? = null
    var itemName: String? = null
    var itemSubtitle: String? = null
    var price: Float = 0.0F
    var fromStoreId: String? = null
    var priceAfterItemDiscount: Float? = null
    var orderBonusItem: List<OrderBonusLineItem>? = null
    var isGiftCard: Boolean = false
    var isVirtual: Boolean = false
    var recipient: String? = null
    var recipientEmail: String? = null
    var giftCardAmount: Float = 0.0F
    var recipientDisplay: String? = null
    // The loop ends when decodeElementIndex reports -1; elements may arrive in any order the
    // format provides.
    var reading = true
    loop@ while (reading) {
      val index: Int = input.decodeElementIndex(descriptor)
      when(index) {
        -1 -> reading = false
        0 -> {
          quantity = input.decodeIntElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          imageURL = input.decodeStringElement(descriptor, 1)
          seen = seen or 0x2
        }
        2 -> {
          itemName = input.decodeStringElement(descriptor, 2)
          seen = seen or 0x4
        }
        3 -> {
          itemSubtitle = input.decodeStringElement(descriptor, 3)
          seen = seen or 0x8
        }
        4 -> {
          price = input.decodeFloatElement(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          fromStoreId = input.decodeStringElement(descriptor, 5)
          seen = seen or 0x20
        }
        6 -> {
          priceAfterItemDiscount = input.decodeNullableSerializableElement(descriptor,
              6, FloatSerializer, priceAfterItemDiscount)
          seen = seen or 0x40
        }
        7 -> {
          orderBonusItem = input.decodeSerializableElement(descriptor, 7,
              childSerializers[7] as KSerializer<List<OrderBonusLineItem>>, orderBonusItem)
          seen = seen or 0x80
        }
        8 -> {
          isGiftCard = input.decodeBooleanElement(descriptor, 8)
          seen = seen or 0x100
        }
        9 -> {
          isVirtual = input.decodeBooleanElement(descriptor, 9)
          seen = seen or 0x200
        }
        10 -> {
          recipient = input.decodeStringElement(descriptor, 10)
          seen = seen or 0x400
        }
        11 -> {
          recipientEmail = input.decodeStringElement(descriptor, 11)
          seen = seen or 0x800
        }
        12 -> {
          giftCardAmount = input.decodeFloatElement(descriptor, 12)
          seen = seen or 0x1000
        }
        13 -> {
          // An explicit display value from the input wins over the derived one.
          recipientDisplay = input.decodeStringElement(descriptor, 13)
          seen = seen or 0x2000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The required mask 0x1fbf is bits 0 through 12 (0x1fff) less bit 6 (0x40); bit 13 is left
    // out, so an item without recipientDisplay still passes.
    input.endStructure(descriptor)
    // every element except priceAfterItemDiscount and recipientDisplay is required
    if ((seen and 0x1fbf) != 0x1fbf) {
      throwMissingFieldException(seen, 0x1fbf, descriptor)
    }
    // Once the mask check passes, the !! on required strings and the list cannot fail. For
    // example, with recipientDisplay absent and isVirtual false, the display becomes recipient.
    return OrderProductItem(quantity, imageURL!!, itemName!!, itemSubtitle!!, price, fromStoreId!!,
        priceAfterItemDiscount, orderBonusItem!!, isGiftCard, isVirtual, recipient!!, recipientEmail!!,
        giftCardAmount,
        if ((seen and 0x2000) != 0) recipientDisplay!! else if (isVirtual) recipientEmail!! else recipient!!)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Position 7 reuses the companion's list serializer and position 6 wraps Float through
   * MediaSerializers; the other positions use plain primitive and String serializers in descriptor
   * order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = OrderProductItem.`childSerializers`
    val orderBonusItemSerializer = childSerializers[7]!!
    val priceAfterItemDiscountSerializer = MediaSerializers.asNullable(FloatSerializer)
    return arrayOf(IntSerializer, StringSerializer, StringSerializer, StringSerializer,
        FloatSerializer, StringSerializer, priceAfterItemDiscountSerializer, orderBonusItemSerializer,
        BooleanSerializer, BooleanSerializer, StringSerializer, StringSerializer, FloatSerializer,
        StringSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, value: OrderProductItem) {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.quantity)
    output.encodeStringElement(descriptor, 1, value.imageURL)
    output.encodeStringElement(descriptor, 2, value.itemName)
    output.encodeStringElement(descriptor, 3, value.itemSubtitle)
    output.encodeFloatElement(descriptor, 4, value.price)
    output.encodeStringElement(descriptor, 5, value.fromStoreId)
    // A null discounted price is written only if the format asks for defaults; otherwise the key
    // is omitted and decodes back to null.
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.priceAfterItemDiscount != null) {
      output.encodeNullableSerializableElement(descriptor, 6,
          FloatSerializer, value.priceAfterItemDiscount)
    }
    // The bonus list is always written, even when empty, since decoding requires it.
    output.encodeSerializableElement(descriptor, 7,
        OrderProductItem.`childSerializers`[7] as KSerializer<List<OrderBonusLineItem>>, value.orderBonusItem)
    output.encodeBooleanElement(descriptor, 8, value.isGiftCard)
    output.encodeBooleanElement(descriptor, 9, value.isVirtual)
    output.encodeStringElement(descriptor, 10, value.recipient)
    output.encodeStringElement(descriptor, 11, value.recipientEmail)
    output.encodeFloatElement(descriptor, 12, value.giftCardAmount)
    // recipientDisplay is only written when it differs from its derived default
    if (output.shouldEncodeElementDefault(descriptor, 13) ||
        value.recipientDisplay != (if (value.isVirtual) value.recipientEmail else value.recipient)) {
      // For example, with isVirtual false and recipientDisplay equal to recipient, no key is
      // written. Any other display string is written and read back by the case for index 13.
      output.encodeStringElement(descriptor, 13, value.recipientDisplay)
    }
    output.endStructure(descriptor)
  }
}
