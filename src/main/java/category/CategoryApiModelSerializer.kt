/*
 * Serializes CategoryApiModel by hand with two required string elements, id and name, encoded
 * under those names at indices 0 and 1. Decoding collects each element into a nullable local and
 * sets one bit per index it sees. If either bit is missing, it throws before building the model.
 * Encoding always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package category

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CategoryApiModelSerializer : GeneratedSerializer<CategoryApiModel> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.sample.network.model.CategoryApiModel", this, 2).apply {
        addElement("id", isOptional = false)
        addElement("name", isOptional = false)
      }

  /**
   * The order matches descriptor indices 0 and 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): CategoryApiModel = decoder.decodeStructure(descriptor) {
    var categoryId: String? = null
    var categoryName: String? = null

    // Bit 0 marks id and bit 1 marks name; 0b11 means both arrived.
    var seen1 = 0
    var done = false
    while (!done) {
      when (val decodeElementIndex = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {
          categoryId = decodeStringElement(descriptor, 0)
          seen1 = seen1 or (1 shl 0)
        }
        1 -> {
          categoryName = decodeStringElement(descriptor, 1)
          seen1 = seen1 or (1 shl 1)
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }
    }
    // Example: input with only id gives seen1 = 0b01, and 0b01 and 0b11 is 0b01, not 0b11, so a
    // missing field exception for name is thrown.
    if ((seen1 and 0b11) != 0b11) { // some fields are absent
      throwMissingFieldException(seen1, 0b11, descriptor)
    }
    // Both non-null assertions hold here, because the mask check above proves both locals were
    // assigned by decodeStringElement.
    CategoryApiModel(categoryId!!, categoryName!!)
  }

  override fun serialize(encoder: Encoder, value: CategoryApiModel) {
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.id)
      encodeStringElement(descriptor, 1, value.name)
    }
  }
}
