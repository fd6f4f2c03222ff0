/*
 * Custom serializer for TextTag with two required elements. type goes through a
 * PolymorphicSerializer, which records the concrete TextTagType subclass and resolves it through
 * the format's serializers module. color uses the serializer found for TextTagColor. Index 0 is
 * type and index 1 is color in the descriptor, childSerializers and both methods, so all of them
 * must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.modal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

object TextTagSerializer : GeneratedSerializer<TextTag> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.TextTag") {
    element("type", PolymorphicSerializer(TextTagType::class).descriptor, isOptional = false)
    element("color", serializer<TextTagColor>().descriptor, isOptional = false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    PolymorphicSerializer(TextTagType::class),
    serializer<TextTagColor>(),
  )

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun serialize(encoder: Encoder, `value`: TextTag) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // Both elements are always written, since neither has a default that could be left out.
    output.encodeSerializableElement(serialDesc, 0, PolymorphicSerializer(TextTagType::class), `value`.type)
    output.encodeSerializableElement(serialDesc, 1, serializer<TextTagColor>(), `value`.color)
    output.endStructure(serialDesc)
  }

  public override fun deserialize(decoder: Decoder): TextTag {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    var prop1 : TextTagType? = null
    var prop2 : TextTagColor? = null
    // Bit 0 marks type as seen and bit 1 marks color.
    var seen1 : Int = 0
    loop@ while (true) {
      when (val idx = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // Decoding fails inside the polymorphic lookup if the recorded subtype is not registered
          // for TextTagType.
          prop1 = input.decodeSerializableElement(serialDesc, 0, PolymorphicSerializer(TextTagType::class), prop1)
          seen1 = seen1 or 0b1
        }
        1 -> {
          prop2 = input.decodeSerializableElement(serialDesc, 1, serializer<TextTagColor>(), prop2)
          seen1 = seen1 or 0b10
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(serialDesc)
    // Both fields are required
    if ((seen1 and 0b11) != 0b11) throwMissingFieldException(seen1, 0b11, serialDesc)
    // Reached only when both bits are set; for example input with just color leaves seen1 at 0b10,
    // fails the mask and throws MissingFieldException for type, so the !! calls run only after
    // both fields were read.
    return TextTag(
        type = prop1!!,
        color = prop2!!
    )
  }
}
