/*
 * Converts FilterSubCategory to and from a structured format through kotlinx.serialization. The
 * descriptor requires filterId and title and makes isChecked optional. serialize always writes
 * both strings but writes isChecked only in some cases. deserialize marks each seen index in a bit
 * mask, defaults isChecked to false, and throws when either required key is missing.
 * FilterCategorySerializer reaches this serializer through the list serializer in
 * FilterCategory.CHILD_SERIALIZERS.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package shop.filters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = FilterSubCategory::class)
object FilterSubCategorySerializer : GeneratedSerializer<FilterSubCategory> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.shop.filters.FilterSubCategory",
        FilterSubCategorySerializer,
        3).also {
      it.addElement("filterId", isOptional = false)
      it.addElement("title", isOptional = false)
      // isChecked is the only optional element. When its key is absent, deserialize uses false.
      it.addElement("isChecked", isOptional = true)
    }

  override fun serialize(encoder: Encoder, obj: FilterSubCategory) {
    val compositeOutput = encoder.beginStructure(descriptor)
    compositeOutput.encodeStringElement(descriptor, 0, obj.filterId)
    compositeOutput.encodeStringElement(descriptor, 1, obj.title)
    // isChecked is written only when it is true or when the format asks for defaults. An unchecked
    // value under Json's default settings is therefore omitted and read back as false.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.isChecked) {
      compositeOutput.encodeBooleanElement(descriptor, 2, obj.isChecked)
    }
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FilterSubCategory {
    var filterId: String? = null
    var title: String? = null
    // This starts at false, the same as the constructor default, so a missing "isChecked" key
    // decodes to false.
    var isChecked = false
    var bitMask0 = 0
    val inputComposite = decoder.beginStructure(descriptor)
    mainLoop@ while (true) {
      // Any index outside 0 to 2 raises UnknownFieldException.
      when (val index = inputComposite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@mainLoop
        0 -> {
          bitMask0 = bitMask0 or 1
          filterId = inputComposite.decodeStringElement(descriptor, 0)
        }
        1 -> {
          bitMask0 = bitMask0 or 2
          title = inputComposite.decodeStringElement(descriptor, 1)
        }
        2 -> {
          isChecked = inputComposite.decodeBooleanElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    inputComposite.endStructure(descriptor)
    // filterId and title are required
    if (3 != (bitMask0 and 3)) {
      // The mask 3 covers filterId (bit 1) and title (bit 2). For example, input with only title
      // and isChecked gives 2 or 4 = 6, and 6 and 3 = 2, so the call throws MissingFieldException.
      // The check runs before the !! conversions below.
      throwMissingFieldException(bitMask0, 3, descriptor)
    }
    return FilterSubCategory(filterId!!, title!!, isChecked)
  }

  /**
   * Lists element serializers in descriptor index order: two strings, then the boolean.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, StringSerializer, BooleanSerializer)

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
