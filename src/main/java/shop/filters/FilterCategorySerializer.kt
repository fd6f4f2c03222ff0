/*
 * Converts FilterCategory to and from a structured format through kotlinx.serialization. The
 * descriptor requires filterId, title and filterSubCategoryList and makes multiSelection optional.
 * Both methods take the sub-category list serializer from FilterCategory.CHILD_SERIALIZERS at
 * index 3. serialize writes the required elements every time and writes multiSelection only in
 * some cases. deserialize tracks each seen index in a bit mask and rejects input that lacks a
 * required key before building the category.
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

@Serializer(forClass = FilterCategory::class)
object FilterCategorySerializer : GeneratedSerializer<FilterCategory> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.shop.filters.FilterCategory",
        FilterCategorySerializer,
        4).also {
      it.addElement("filterId", isOptional = false)
      it.addElement("title", isOptional = false)
      // This is the only optional element. When its key is absent, deserialize falls back to true.
      it.addElement("multiSelection", isOptional = true)
      it.addElement("filterSubCategoryList", isOptional = false)
    }

  override fun serialize(encoder: Encoder, obj: FilterCategory) {
    val childSerializers = FilterCategory.CHILD_SERIALIZERS
    val compositeOutput = encoder.beginStructure(descriptor)
    compositeOutput.encodeStringElement(descriptor, 0, obj.filterId)
    compositeOutput.encodeStringElement(descriptor, 1, obj.title)
    // multiSelection is written when it is false or when the format asks for defaults. A true
    // value under Json's default settings is therefore omitted and read back as true.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || !obj.multiSelection) {
      compositeOutput.encodeBooleanElement(descriptor, 2, obj.multiSelection)
    }
    // CHILD_SERIALIZERS[3] is ListSerializer(FilterSubCategorySerializer). The cast only restores
    // its element type.
    compositeOutput.encodeSerializableElement(descriptor, 3,
        childSerializers[3] as KSerializer<List<FilterSubCategory>>, obj.filterSubCategoryList)
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FilterCategory {
    var filterId: String? = null
    var title: String? = null
    // This starts at true, the same as the constructor default, so a missing "multiSelection" key
    // decodes to true.
    var multiSelection = true
    var filterSubCategoryList: List<FilterSubCategory>? = null
    var bitMask0 = 0
    val inputComposite = decoder.beginStructure(descriptor)
    val childSerializers = FilterCategory.CHILD_SERIALIZERS
    mainLoop@ while (true) {
      // Any index outside 0 to 3 raises UnknownFieldException.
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
          multiSelection = inputComposite.decodeBooleanElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          bitMask0 = bitMask0 or 8
          filterSubCategoryList = inputComposite.decodeSerializableElement(descriptor, 3,
              childSerializers[3] as KSerializer<List<FilterSubCategory>>, filterSubCategoryList)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    inputComposite.endStructure(descriptor)
    // filterId, title and filterSubCategoryList are required
    if (11 != (bitMask0 and 11)) {
      // The mask 11 is 1 or 2 or 8, the bits for filterId, title and filterSubCategoryList. For
      // example, input with only filterId and multiSelection gives a mask of 5, and 5 and 11 = 1,
      // so the call throws MissingFieldException. The check runs before the !! conversions below.
      throwMissingFieldException(bitMask0, 11, descriptor)
    }
    return FilterCategory(filterId!!, title!!, multiSelection, filterSubCategoryList!!)
  }

  /**
   * Lists element serializers in descriptor order. Index 3 reuses the list serializer from
   * FilterCategory.CHILD_SERIALIZERS.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = FilterCategory.CHILD_SERIALIZERS
    return arrayOf(StringSerializer, StringSerializer, BooleanSerializer,
        childSerializers[3]!!)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
