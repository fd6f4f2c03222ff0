/*
 * Turns a ProductDetailPageDemo into a one-field structure and back. serialize writes productTitle
 * at index 0, and deserialize reads indices until done, tracks seen fields in a bit mask and
 * rebuilds the object. The suppression lets the file call library internals such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.melrivo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ProductDetailPageDemoSerializer :
  GeneratedSerializer<ProductDetailPageDemo> {
  /**
   * The serial name is this fixed string, so renaming or moving the class leaves encoded data
   * unchanged.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.ProductDetailPageDemo",
      ProductDetailPageDemoSerializer, 1).apply {
      // false marks productTitle as required, which deserialize enforces.
      addElement("productTitle", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  public override fun serialize(encoder: Encoder, `value`: ProductDetailPageDemo) {
    val compositeOutput = encoder.beginStructure(descriptor)
    compositeOutput.encodeStringElement(descriptor, 0, value.productTitle)
    compositeOutput.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): ProductDetailPageDemo {
    // Bit 0 records that productTitle was read; a repeated element overwrites the earlier value.
    var bitMask0 = 0
    var productTitle: String? = null
    val compositeInput = decoder.beginStructure(descriptor)
    while(true) {
      val index = compositeInput.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          productTitle = compositeInput.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x00000001
        }
        // Any index other than 0 or DECODE_DONE aborts decoding.
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)
    // productTitle is a required element
    if ((bitMask0 and 0x00000001) != 0x00000001) {
      // Input without productTitle, such as an empty object, leaves the mask at 0 and fails here,
      // so the !! below never meets null.
      throwMissingFieldException(bitMask0, 0x00000001, descriptor)
    }
    return ProductDetailPageDemo(
      productTitle = productTitle!!
    )
  }
}
