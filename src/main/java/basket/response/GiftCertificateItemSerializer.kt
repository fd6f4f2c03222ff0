/*
 * Reads and writes GiftCertificateItem element by element for kotlinx.serialization, with one
 * optional nullable string at index 0. Decoding collects that element and a presence bit, then
 * builds the item through the constructor that takes the mask; encoding writes the same index
 * back.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GiftCertificateItemSerializer : GeneratedSerializer<GiftCertificateItem> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.GiftCertificateItem",
          this, 1).apply {
        // Marked optional, so input without this key still decodes; the element count 1 above must
        // match the addElement calls.
        addElement("giftCertificateItemId", true)
      }

  override fun deserialize(decoder: Decoder): GiftCertificateItem {
    val d = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: @ParameterName(name = "giftCertificateItemId") String? = null
    var input = d.decodeElementIndex(descriptor)
    // The loop ends when decodeElementIndex returns -1; any index besides 0 throws
    // UnknownFieldException.
    while (input != -1) {
      when (input) {
        0 -> {
          local0 = d.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
          bitMask0 = bitMask0 or 0x00000001
        }
        else -> throw UnknownFieldException(input)
      }
      input = d.decodeElementIndex(descriptor)
    }
    d.endStructure(descriptor)
    @Suppress("DEPRECATION_ERROR") return GiftCertificateItem(bitMask0, local0)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MediaSerializers.asNullable(StringSerializer))

  override fun serialize(encoder: Encoder, obj: GiftCertificateItem) {
    val output = encoder.beginStructure(descriptor)
    // A non-null id is always written; a null one only when output.B(descriptor) is true.
    if (output.B(descriptor) || obj.giftCertificateItemId !== null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.giftCertificateItemId)
    }
    output.endStructure(descriptor)
  }
}
