/*
 * Converts SlasAddProductToWishListApiModel to and from any kotlinx.serialization format by hand.
 * The descriptor lists the three fields in a fixed order, and that order gives the element indices
 * that deserialize and serialize both switch on. The file-level suppression and opt-in let it use
 * the library's internal serializer types.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SlasAddProductToWishListApiModelSerializer : GeneratedSerializer<SlasAddProductToWishListApiModel> {
  /**
   * The position of each addElement call is that field's element index, so reordering or inserting
   * here must be matched in both deserialize and serialize. The true argument marks each field
   * optional, so a missing key leaves it null instead of failing.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasAddProductToWishListApiModel", this, 3)
    .apply {
        addElement("id", true)
        addElement("productId", true)
        addElement("type", true)
    }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    return arrayOf<KSerializer<*>>(
        MediaSerializers.asNullable(stringSerializer),
        MediaSerializers.asNullable(stringSerializer),
        MediaSerializers.asNullable(stringSerializer)
    )
  }

  /**
   * Reads elements in whatever order the decoder yields them until it returns -1, keeping null for
   * any field that never appears. An index outside 0..2 throws UnknownFieldException.
   */
  public override fun deserialize(decoder: Decoder): SlasAddProductToWishListApiModel {
    val composite = decoder.beginStructure(descriptor)
    var id: kotlin.String? = null
    var productId: kotlin.String? = null
    var type: kotlin.String? = null
    var reading = true
    var index: Int = 0
    while (reading) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> id = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, id)
        1 -> productId = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, productId)
        2 -> type = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, type)

        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return SlasAddProductToWishListApiModel(id = id, productId = productId, type = type)
  }

  public override fun serialize(encoder: Encoder, `value`: SlasAddProductToWishListApiModel) {
    val output = encoder.beginStructure(descriptor)
    // Writes a field when it is non-null or when the encoder asks for defaults. With defaults off,
    // an object with only id = "a" comes out as just that one field.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.productId != null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.productId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.type)
    }
    output.endStructure(descriptor)
  }
}
