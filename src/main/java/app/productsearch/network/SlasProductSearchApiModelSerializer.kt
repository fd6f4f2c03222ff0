/*
 * Converts SlasProductSearchApiModel to and from a structured format with one optional element,
 * hits, which is a nullable list of nullable SlasLoveItListItemApiModel values. Decoding and
 * encoding both take the list serializer from the model's companion. That serializer uses
 * SlasLoveItListItemApiModelSerializer for each entry, so the format of each item is defined
 * there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productsearch.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SlasProductSearchApiModelSerializer : GeneratedSerializer<SlasProductSearchApiModel> {
  public override val descriptor: SerialDescriptor = run {
    val initPluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.productSearch.network.model.response.SlasProductSearchApiModel",
        this, 1)
    initPluginGeneratedSerialDescriptor.addElement("hits", true)
    initPluginGeneratedSerialDescriptor
  }

  public override fun deserialize(decoder: Decoder): SlasProductSearchApiModel {
    val composite = decoder.beginStructure(descriptor)
    // The companion holds the non-null list serializer; decodeNullableSerializableElement adds
    // null handling for the whole list, and the item serializer's nullable wrapper handles a null
    // entry.
    val childSerializers = SlasProductSearchApiModel.childSerializers
    var `seen1` = 0
    var hits: List<SlasLoveItListItemApiModel?>? = null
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
          // An encoded null gives hits == null, which differs from an empty encoded list that
          // gives an empty List; a missing key also leaves hits null.
          hits = composite.decodeNullableSerializableElement(descriptor, 0,
              childSerializers[0], hits)
        }

        else -> throw UnknownFieldException(index)
      }
    }

    composite.endStructure(descriptor)
    return SlasProductSearchApiModel(hits)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * This reports the nullable form because the property itself is nullable, while deserialize and
   * serialize pass the bare list serializer to the nullable element calls.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SlasProductSearchApiModel.childSerializers[0].nullable)

  public override fun serialize(encoder: Encoder, `value`: SlasProductSearchApiModel): Unit {
    val composite = encoder.beginStructure(descriptor)
    val encodeHits = composite.shouldEncodeElementDefault(descriptor, 0)
    if (encodeHits || value.hits != null) composite.encodeNullableSerializableElement(descriptor,
        0, SlasProductSearchApiModel.childSerializers[0], value.hits)
    composite.endStructure(descriptor)
  }

}
