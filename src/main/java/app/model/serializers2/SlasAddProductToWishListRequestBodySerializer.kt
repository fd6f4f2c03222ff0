/*
 * Converts SlasAddProductToWishListRequestBody to and from a kotlinx.serialization format by hand.
 * The descriptor fixes five element indices, from productId at 0 to type at 4. childSerializers,
 * deserialize and serialize must all follow that same order and those types: strings at 0 and 4,
 * ints at 1 and 3, and a boolean at 2. The file-level suppression and opt-in allow use of the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SlasAddProductToWishListRequestBodySerializer :
  GeneratedSerializer<SlasAddProductToWishListRequestBody> {
  /**
   * Each field is marked optional, so input lacking any key still decodes, with that field left
   * null. The element name "public" is the key used in the encoded form.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasAddProductToWishListRequestBody",
      this, 5).apply {
    addElement("productId", true)
    addElement("priority", true)
    addElement("public", true)
    addElement("quantity", true)
    addElement("type", true)
  }

  /**
   * Returns one entry per element index, each built from the matching primitive serializer through
   * MediaSerializers.asNullable, so the positions here must agree with the descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    val productIdSerializer: KSerializer<*> = MediaSerializers.asNullable(stringSerializer)
    val intSerializer = IntSerializer
    return arrayOf<KSerializer<*>>(
        productIdSerializer,
        MediaSerializers.asNullable(intSerializer),
        MediaSerializers.asNullable(BooleanSerializer),
        MediaSerializers.asNullable(intSerializer),
        MediaSerializers.asNullable(stringSerializer)
    )
  }

  public override fun deserialize(decoder: Decoder): SlasAddProductToWishListRequestBody {
    val composite = decoder.beginStructure(descriptor)
    var productId: String? = null
    var priority: Int? = null
    // The local is isPublic while the property and the key are both public. The two are joined
    // when the result is constructed below.
    var isPublic: Boolean? = null
    var quantity: Int? = null
    var type: String? = null
    var reading = true
    var index: Int = 0
    while (reading) {
      // Loops until the decoder returns -1. A key seen twice is decoded with the earlier value
      // passed as the previous value, and an index above 4 throws UnknownFieldException.
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> productId = composite.decodeNullableSerializableElement(descriptor, index,
            StringSerializer, productId)
        1 -> priority = composite.decodeNullableSerializableElement(descriptor, index,
            IntSerializer, priority)
        2 -> isPublic = composite.decodeNullableSerializableElement(descriptor, index,
            BooleanSerializer, isPublic)
        3 -> quantity = composite.decodeNullableSerializableElement(descriptor, index,
            IntSerializer, quantity)
        4 -> type = composite.decodeNullableSerializableElement(descriptor, index,
            StringSerializer, type)

        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return SlasAddProductToWishListRequestBody(productId = productId, priority = priority, `public` =
        isPublic, quantity = quantity, type = type)
  }

  public override fun serialize(encoder: Encoder, `value`: SlasAddProductToWishListRequestBody) {
    val output = encoder.beginStructure(descriptor)
    // Each field is written when it is non-null or when the encoder wants defaults. With defaults
    // off, productId = "p1" and quantity = 2 with the rest null yields only those two keys.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.productId != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.productId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.priority != null) {
      output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.priority)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.`public` != null) {
      output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.`public`)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.quantity != null) {
      output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.quantity)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.type != null) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.type)
    }
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
