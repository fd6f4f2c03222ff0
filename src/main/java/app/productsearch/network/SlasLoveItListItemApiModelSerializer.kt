/*
 * Converts SlasLoveItListItemApiModel to and from a structured format such as JSON through
 * kotlinx.serialization, using one optional, nullable string element named productId. Deserialize
 * reads keys by descriptor index until the decoder reports the end of the object. Serialize writes
 * productId when it is set or when the format encodes defaults, and both directions wrap their
 * work in a beginStructure and endStructure pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productsearch.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SlasLoveItListItemApiModelSerializer : GeneratedSerializer<SlasLoveItListItemApiModel> {
  /**
   * Element indices follow the order of addElement calls, so productId is index 0 in both
   * deserialize and serialize, and the true flag lets the key be absent from the input.
   */
  public override val descriptor: SerialDescriptor = run {
    val initPluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.productSearch.network.model.response.SlasLoveItListItemApiModel",
        this, 1)
    initPluginGeneratedSerialDescriptor.addElement("productId", true)
    initPluginGeneratedSerialDescriptor
  }

  public override fun deserialize(decoder: Decoder): SlasLoveItListItemApiModel {
    val composite = decoder.beginStructure(descriptor)
    var `seen1` = 0
    var productId: String? = null
    var reading = true
    var index = 0
    while (reading) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }

        0 -> {
          `seen1` = `seen1` or 1
          productId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
              productId)
        }

        else -> throw UnknownFieldException(index)
      }
    }

    composite.endStructure(descriptor)
    // An empty object never reaches the index 0 branch, so it decodes to a model with productId
    // null, and no missing-field check is made.
    return SlasLoveItListItemApiModel(productId)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  public override fun serialize(encoder: Encoder, `value`: SlasLoveItListItemApiModel): Unit {
    val composite = encoder.beginStructure(descriptor)
    val encodeProductId = composite.shouldEncodeElementDefault(descriptor, 0)
    if (encodeProductId || value.productId != null) composite.encodeNullableSerializableElement(descriptor,
        0, String.serializer(), value.productId)
    composite.endStructure(descriptor)
  }

}
