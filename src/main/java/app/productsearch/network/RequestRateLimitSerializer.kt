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

/** The serializer of [NamedConfig] (its companion's `serializer()`): its one field, `name`, optional. */
@OptIn(InternalSerializationApi::class)
object RequestRateLimitSerializer : GeneratedSerializer<NamedConfig> {
  public override val descriptor: SerialDescriptor = run {
    val descriptor = PluginGeneratedSerialDescriptor("app.productsearch.network.NamedConfig", this, 1)
    descriptor.addElement("name", true)
    descriptor
  }

  public override fun deserialize(decoder: Decoder): NamedConfig {
    val composite = decoder.beginStructure(descriptor)
    var seen = 0
    var name: String? = null
    while (true) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> break
        0 -> {
          seen = seen or 1
          name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, name)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return NamedConfig(seen, name)
  }

  public override fun serialize(encoder: Encoder, value: NamedConfig) {
    val composite = encoder.beginStructure(descriptor)
    // A name that was never given is left out.
    if (value.name != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.name)
    composite.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
}
