/*
 * Converts Item to and from a kotlinx.serialization format as a structure with one optional
 * element, recToken. With nothing required there is no presence mask, so an empty structure yields
 * Item(null), and serialize leaves recToken out when it is null unless defaults are wanted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ItemSerializer : GeneratedSerializer<Item> {
  /**
   * recToken is marked optional, so its absence is not an error.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.Item", ItemSerializer, 1).apply {
    addElement("recToken", true)
  }

  override fun deserialize(decoder: Decoder): Item {
    val descriptor = this@ItemSerializer.descriptor
    var recToken: String? = null
    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when(index) {
          0 -> {
            recToken = decodeNullableSerializableElement(descriptor, 0, String.serializer(), recToken)
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }
    }
    // recToken is null here both when the element was absent and when it was decoded as null; the
    // two cases give the same Item.
    return Item(recToken)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Matches the descriptor: one nullable String serializer at index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  override fun serialize(encoder: Encoder, value: Item) {
    val descriptor = this@ItemSerializer.descriptor
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.recToken != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.recToken)
    }
  }
}
