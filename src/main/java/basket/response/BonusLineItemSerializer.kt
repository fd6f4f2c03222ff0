/*
 * Converts BonusLineItem to and from a structured format through kotlinx.serialization, using a
 * descriptor of eight optional elements. serialize writes the non-null properties at their
 * descriptor indices. deserialize accepts indices in whatever order the decoder returns them and
 * records each one it sees as a bit. It then passes that mask and the decoded values to
 * BonusLineItem's constructor. The element order in the descriptor, the index numbers in both
 * methods and the order of childSerializers must stay in step, because each index names the same
 * field in all of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializer(forClass = BonusLineItem::class)
object BonusLineItemSerializer : GeneratedSerializer<BonusLineItem> {
  /**
   * The element count of 8 must equal the number of addElement calls that follow. Each element's
   * position here is the index that serialize, deserialize and childSerializers use for it.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.BonusLineItem",
        BonusLineItemSerializer,
        8).also {
      // Serial names are not always the Kotlin property names. Element 0 is the key
      // "c_mockLineItem" but holds mockLineItem.
      it.addElement("c_mockLineItem", isOptional = true)
      it.addElement("priceAdjustment", isOptional = true)
      it.addElement("quantity", isOptional = true)
      // Element 3 is the key "originalUnitPrice" but carries the property price.
      it.addElement("originalUnitPrice", isOptional = true)
      it.addElement("priceAfterItemDiscount", isOptional = true)
      it.addElement("discountUnitPrice", isOptional = true)
      // Elements 6 and 7 keep the "c_" prefix in the key, while their properties are
      // linePriceAfterOrderDiscount and unitPriceAfterOrderDiscount.
      it.addElement("c_linePriceAfterOrderDiscount", isOptional = true)
      it.addElement("c_unitPriceAfterOrderDiscount", isOptional = true)
    }

  override fun serialize(encoder: Encoder, obj: BonusLineItem) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // A null property is skipped unless the format asks for defaults to be encoded. For example,
    // with Json's default settings an item with only quantity 2 set writes just the "quantity"
    // key.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.mockLineItem != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, obj.mockLineItem)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.priceAdjustment != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 1, PriceAdjustmentSerializer, obj.priceAdjustment)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.quantity != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 2, IntSerializer, obj.quantity)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || obj.price != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 3, FloatSerializer, obj.price)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || obj.priceAfterItemDiscount != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 4, FloatSerializer, obj.priceAfterItemDiscount)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || obj.discountUnitPrice != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 5, FloatSerializer, obj.discountUnitPrice)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || obj.linePriceAfterOrderDiscount != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 6, FloatSerializer, obj.linePriceAfterOrderDiscount)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || obj.unitPriceAfterOrderDiscount != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 7, FloatSerializer, obj.unitPriceAfterOrderDiscount)
    }
    // endStructure closes the object that beginStructure opened, and it must run after the last
    // element is written.
    compositeOutput.endStructure(descriptor)
  }

  /**
   * Every field starts as null, so a key absent from the input leaves that property null.
   */
  override fun deserialize(decoder: Decoder): BonusLineItem {
    var mockLineItem: Boolean? = null
    var priceAdjustment: PriceAdjustment? = null
    var quantity: Int? = null
    var price: Float? = null
    var priceAfterItemDiscount: Float? = null
    var discountUnitPrice: Float? = null
    var linePriceAfterOrderDiscount: Float? = null
    var unitPriceAfterOrderDiscount: Float? = null
    // Bit n is set when index n is read. For example, input holding only quantity and
    // originalUnitPrice gives 4 or 8 = 12. The bit is set even when the key's value is an explicit
    // null.
    var bitMask0 = 0
    val inputComposite = decoder.beginStructure(descriptor)
    mainLoop@ while (true) {
      // DECODE_DONE ends the loop. Any index outside 0 to 7 raises UnknownFieldException instead
      // of being skipped.
      when (val index = inputComposite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@mainLoop
        0 -> {
          bitMask0 = bitMask0 or 1
          mockLineItem = inputComposite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, mockLineItem)
        }
        1 -> {
          bitMask0 = bitMask0 or 2
          priceAdjustment =
              inputComposite.decodeNullableSerializableElement(descriptor, 1, PriceAdjustmentSerializer, priceAdjustment)
        }
        2 -> {
          bitMask0 = bitMask0 or 4
          quantity = inputComposite.decodeNullableSerializableElement(descriptor, 2, IntSerializer, quantity)
        }
        3 -> {
          bitMask0 = bitMask0 or 8
          price = inputComposite.decodeNullableSerializableElement(descriptor, 3, FloatSerializer, price)
        }
        4 -> {
          bitMask0 = bitMask0 or 16
          priceAfterItemDiscount =
              inputComposite.decodeNullableSerializableElement(descriptor, 4, FloatSerializer, priceAfterItemDiscount)
        }
        5 -> {
          bitMask0 = bitMask0 or 32
          discountUnitPrice =
              inputComposite.decodeNullableSerializableElement(descriptor, 5, FloatSerializer, discountUnitPrice)
        }
        6 -> {
          bitMask0 = bitMask0 or 64
          linePriceAfterOrderDiscount =
              inputComposite.decodeNullableSerializableElement(descriptor, 6, FloatSerializer, linePriceAfterOrderDiscount)
        }
        7 -> {
          bitMask0 = bitMask0 or 128
          unitPriceAfterOrderDiscount =
              inputComposite.decodeNullableSerializableElement(descriptor, 7, FloatSerializer, unitPriceAfterOrderDiscount)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    inputComposite.endStructure(descriptor)
    // No element is required, so there is no missing-field check here. The mask goes to the
    // constructor as the first argument, ahead of the values in descriptor order.
    return BonusLineItem(
      bitMask0,
      mockLineItem,
      priceAdjustment,
      quantity,
      price,
      priceAfterItemDiscount,
      discountUnitPrice,
      linePriceAfterOrderDiscount,
      unitPriceAfterOrderDiscount)
  }

  /**
   * Lists each element's serializer, passed through MediaSerializers.asNullable, in descriptor
   * index order 0 to 7.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
        MediaSerializers.asNullable(BooleanSerializer),
        MediaSerializers.asNullable(PriceAdjustmentSerializer),
        MediaSerializers.asNullable(IntSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(FloatSerializer),
        MediaSerializers.asNullable(FloatSerializer)
    )

  /**
   * Returns an empty array, so no type-parameter serializers are reported.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
