/*
 * Converts PaymentCard to and from kotlinx.serialization formats through eight optional nullable
 * elements. Its index order is not PaymentCardApiModel's: cardType is 0, expirationMonth and
 * expirationYear are 4 and 5, and issueNumber takes 7. Decoding records each element in a local
 * plus a mask bit, then calls the seen1 constructor after endStructure. Encoding walks the
 * properties in the same index order.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentCardSerializer : GeneratedSerializer<PaymentCard> {
  /**
   * The count 8 must equal the addElement calls; each name's position is its index in deserialize,
   * childSerializers, serialize and the seen1 bits.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.PaymentCard",
          this, 8).apply {
        // Optional true means input may leave out this or any other element and still decode,
        // giving null for it.
        addElement("cardType", true)
        addElement("creditCardToken", true)
        addElement("maskedNumber", true)
        addElement("numberLastDigits", true)
        addElement("expirationMonth", true)
        addElement("expirationYear", true)
        addElement("holder", true)
        addElement("issueNumber", true)
      }

  override fun deserialize(decoder: Decoder): PaymentCard {
    val d = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: @ParameterName(name = "cardType") String? = null
    var local1: @ParameterName(name = "creditCardToken") String? = null
    var local2: @ParameterName(name = "maskedNumber") String? = null
    var local3: @ParameterName(name = "numberLastDigits") String? = null
    var local4: @ParameterName(name = "expirationMonth") Int? = null
    var local5: @ParameterName(name = "expirationYear") Int? = null
    var local6: @ParameterName(name = "holder") String? = null
    var local7: @ParameterName(name = "issueNumber") String? = null
    // The first index is read before the loop and the loop re-reads at its end, so each occurrence
    // is handled once until -1.
    var input = d.decodeElementIndex(descriptor)
    while (input != -1) {
      // Indices 0 to 7 map to a local; any other index throws UnknownFieldException.
      when (input) {
        0 -> {
          local0 = d.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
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
          local3 = d.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
          bitMask0 = bitMask0 or 0x00000008
        }
        4 -> {
          local4 = d.decodeNullableSerializableElement(descriptor, 4, IntSerializer, local4)
          // Bits rise by index: expirationMonth at index 4 sets 0x10, so input with only cardType
          // and expirationMonth ends with mask 0x11.
          bitMask0 = bitMask0 or 0x00000010
        }
        5 -> {
          local5 = d.decodeNullableSerializableElement(descriptor, 5, IntSerializer, local5)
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
    // Closes the structure from beginStructure; it must run after the loop and before the object
    // is built.
    d.endStructure(descriptor)
    // Argument order after the mask must match the constructor's parameter order, which here
    // equals the index order.
    @Suppress("DEPRECATION_ERROR") return PaymentCard(bitMask0, local0, local1, local2, local3, local4, local5, local6,
        local7)
  }

  /**
   * One serializer per element in index order, each through MediaSerializers.asNullable: String at
   * 0 to 3 and 6 to 7, Int at 4 and 5, matching deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(IntSerializer),
      MediaSerializers.asNullable(IntSerializer),
      MediaSerializers.asNullable(StringSerializer),
      MediaSerializers.asNullable(StringSerializer))

  override fun serialize(encoder: Encoder, obj: PaymentCard) {
    val output = encoder.beginStructure(descriptor)
    // A non-null cardType is always written; a null one is written only if output.B(descriptor)
    // returns true, and the same rule holds for every element below.
    if (output.B(descriptor) || obj.cardType !== null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.cardType)
    }
    if (output.B(descriptor) || obj.creditCardToken !== null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.creditCardToken)
    }
    if (output.B(descriptor) || obj.maskedNumber !== null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.maskedNumber)
    }
    if (output.B(descriptor) || obj.numberLastDigits !== null) {
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, obj.numberLastDigits)
    }
    if (output.B(descriptor) || obj.expirationMonth !== null) {
      output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, obj.expirationMonth)
    }
    if (output.B(descriptor) || obj.expirationYear !== null) {
      output.encodeNullableSerializableElement(descriptor, 5, IntSerializer, obj.expirationYear)
    }
    if (output.B(descriptor) || obj.holder !== null) {
      output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, obj.holder)
    }
    if (output.B(descriptor) || obj.issueNumber !== null) {
      output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.issueNumber)
    }
    // Ends the structure after all eight checks, whether or not any element was written.
    output.endStructure(descriptor)
  }
}
