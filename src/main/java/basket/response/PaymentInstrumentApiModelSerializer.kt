/*
 * Converts PaymentInstrumentApiModel to and from kotlinx.serialization formats with four optional
 * nullable elements, one of them a nested card. PaymentCardApiModelSerializer decodes and encodes
 * the card element, so a whole card object sits inside each instrument. Decoding fills four locals
 * in input order and builds the model from them after endStructure; encoding writes them back in
 * index order.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentInstrumentApiModelSerializer : GeneratedSerializer<PaymentInstrumentApiModel> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.PaymentInstrumentApiModel",
          this, 4).apply {
        // Serial names are the input keys and differ from two property names: paymentCard feeds
        // paymentCardData and c_DefaultCard feeds defaultCard, linked only by index.
        addElement("paymentCard", true)
        addElement("paymentInstrumentId", true)
        addElement("paymentMethodId", true)
        addElement("c_DefaultCard", true)
      }

  override fun deserialize(decoder: Decoder): PaymentInstrumentApiModel {
    val d = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: @ParameterName(name = "paymentCardData") PaymentCardApiModel? = null
    var local1: @ParameterName(name = "paymentInstrumentId") String? = null
    var local2: @ParameterName(name = "paymentMethodId") String? = null
    var local3: @ParameterName(name = "defaultCard") Boolean? = null
    var input = d.decodeElementIndex(descriptor)
    while (input != -1) {
      when (input) {
        0 -> {
          // Nested element: the card serializer runs its own begin and end structure inside this
          // one, and a null card in input stays null.
          local0 = d.decodeNullableSerializableElement(descriptor, 0, PaymentCardApiModelSerializer, local0)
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
          local3 = d.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local3)
          bitMask0 = bitMask0 or 0x00000008
        }
        else -> throw UnknownFieldException(input)
      }
      input = d.decodeElementIndex(descriptor)
    }
    d.endStructure(descriptor)
    // Passes the four locals straight to the constructor in index order; any element missing from
    // input arrives as null.
    @Suppress("DEPRECATION_ERROR") return PaymentInstrumentApiModel(local0, local1, local2, local3)
  }

  /**
   * Order must match the descriptor: the card serializer at 0, String at 1 and 2, Boolean at 3,
   * each through MediaSerializers.asNullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MediaSerializers.asNullable(PaymentCardApiModelSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(BooleanSerializer))

  override fun serialize(encoder: Encoder, obj: PaymentInstrumentApiModel) {
    val output = encoder.beginStructure(descriptor)
    // As for the card fields, a null value is written only when output.B(descriptor) is true; a
    // non-null card is encoded in full.
    if (output.B(descriptor) || obj.paymentCardData !== null) {
      output.encodeNullableSerializableElement(descriptor, 0, PaymentCardApiModelSerializer, obj.paymentCardData)
    }
    if (output.B(descriptor) || obj.paymentInstrumentId !== null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.paymentInstrumentId)
    }
    if (output.B(descriptor) || obj.paymentMethodId !== null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.paymentMethodId)
    }
    if (output.B(descriptor) || obj.defaultCard !== null) {
      output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, obj.defaultCard)
    }
    output.endStructure(descriptor)
  }
}
