/*
 * Converts PaymentCardApiModel to and from kotlinx.serialization formats with eight optional
 * nullable elements. The descriptor fixes each element's name and index, and deserialize,
 * childSerializers and serialize all use that same index order. The mask bits set while decoding
 * must line up with the bits the model's seen1 constructor tests. Decoding fills one local per
 * index in whatever order the input gives them, then builds the model once the structure ends.
 * Encoding writes each property in index order, skipping a null one unless output.B(descriptor) is
 * true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentCardApiModelSerializer : GeneratedSerializer<PaymentCardApiModel> {
  /**
   * The serial name string and the element count 8 are fixed here; adding a property means raising
   * the count, adding an element and extending all three methods in the same index order.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.PaymentCardApiModel",
          this, 8).apply {
        addElement("creditCardExpired", true)
        addElement("cardType", true)
        addElement("creditCardToken", true)
        addElement("expirationMonth", true)
        addElement("expirationYear", true)
        addElement("holder", true)
        addElement("maskedNumber", true)
        addElement("numberLastDigits", true)
      }

  override fun deserialize(decoder: Decoder): PaymentCardApiModel {
    val d = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: @ParameterName(name = "creditCardExpired") Boolean? = null
    var local1: @ParameterName(name = "cardType") String? = null
    var local2: @ParameterName(name = "creditCardToken") String? = null
    var local3: @ParameterName(name = "expirationMonth") Int? = null
    var local4: @ParameterName(name = "expirationYear") Int? = null
    var local5: @ParameterName(name = "holder") String? = null
    var local6: @ParameterName(name = "maskedNumber") String? = null
    var local7: @ParameterName(name = "numberLastDigits") String? = null
    // Element indices arrive in input order, not descriptor order, so each local is filled
    // independently; an index outside 0..7 throws UnknownFieldException, and the loop ends only at
    // -1.
    var input = d.decodeElementIndex(descriptor)
    while (input != -1) {
      when (input) {
        0 -> {
          local0 = d.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, local0)
          // Each index sets its own bit, 0x1 for index 0 up to 0x80 for index 7; input with only
          // holder and maskedNumber yields 0x20 or 0x40 = 0x60.
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          local1 = d.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
          bitMask0 = bitMask0 or 0x00000002
        }
        2 -> {
          local2 = d.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
          bitMask0 = bitMask0 or 0x00000004
        }
        3 -> {
          local3 = d.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3)
          bitMask0 = bitMask0 or 0x00000008
        }
        4 -> {
          local4 = d.decodeNullableSerializableElement(descriptor, 4, IntSerializer, local4)
          bitMask0 = bitMask0 or 0x00000010
        }
        5 -> {
          local5 = d.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
          bitMask0 = bitMask0 or 0x00000020
        }
        6 -> {
          local6 = d.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
          bitMask0 = bitMask0 or 0x00000040
        }
        7 -> {
          local7 = d.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local7)
          bitMask0 = bitMask0 or 0x00000080
        }
        else -> throw UnknownFieldException(input)
      }
      input = d.decodeElementIndex(descriptor)
    }
    // Must follow the loop and come before building the model, closing the structure opened by
    // beginStructure.
    d.endStructure(descriptor)
    // Goes through the mask-taking constructor; locals never decoded are still null, matching
    // their cleared bits.
    @Suppress("DEPRECATION_ERROR") return PaymentCardApiModel(bitMask0, local0, local1, local2, local3, local4, local5,
        local6, local7)
  }

  /**
   * One entry per element in descriptor order, each passed through MediaSerializers.asNullable;
   * types must match those used in deserialize, Boolean at 0, Int at 3 and 4, String elsewhere.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MediaSerializers.asNullable(BooleanSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(IntSerializer),
      MediaSerializers.asNullable(IntSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer))

  override fun serialize(encoder: Encoder, obj: PaymentCardApiModel) {
    val output = encoder.beginStructure(descriptor)
    // Every element follows one pattern: a non-null value is always written at its index, a null
    // one only when output.B(descriptor) is true.
    if (output.B(descriptor) || obj.creditCardExpired !== null) {
      output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, obj.creditCardExpired)
    }
    if (output.B(descriptor) || obj.cardType !== null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.cardType)
    }
    if (output.B(descriptor) || obj.creditCardToken !== null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.creditCardToken)
    }
    if (output.B(descriptor) || obj.expirationMonth !== null) {
      output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, obj.expirationMonth)
    }
    if (output.B(descriptor) || obj.expirationYear !== null) {
      output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, obj.expirationYear)
    }
    if (output.B(descriptor) || obj.holder !== null) {
      output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, obj.holder)
    }
    if (output.B(descriptor) || obj.maskedNumber !== null) {
      output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, obj.maskedNumber)
    }
    if (output.B(descriptor) || obj.numberLastDigits !== null) {
      output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.numberLastDigits)
    }
    output.endStructure(descriptor)
  }
}
