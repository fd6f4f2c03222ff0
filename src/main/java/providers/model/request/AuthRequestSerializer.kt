/*
 * Serializes AuthRequest by hand as a single optional, nullable element, type, at index 0.
 * Decoding reads elements until the format reports none remain and keeps the last value seen.
 * Encoding writes type only when it is non-null or the encoder requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package providers.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object AuthRequestSerializer : GeneratedSerializer<AuthRequest> {
  /**
   * The element count 1 must match the single addElement call, and true marks type optional, so an
   * empty object decodes to AuthRequest(null).
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.authmodule.providers.model.request.AuthRequest", AuthRequestSerializer, 1).apply {
    addElement("type", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): AuthRequest {
    val input = decoder.beginStructure(descriptor)
    var type0: String? = null
    var forceReadAll: Boolean = false
    while (!forceReadAll) {
      // -1 ends the loop; any index other than 0 throws UnknownFieldException.
      when (val i = input.decodeElementIndex(descriptor)) {
        -1 -> {
          forceReadAll = true
        }

        0 -> {
          val decode: String? = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type0)
          type0 = decode
        }

        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    return AuthRequest(type0)
  }

  override fun serialize(encoder: Encoder, `value`: AuthRequest) {
    val output = encoder.beginStructure(descriptor)
    // With type null and defaults off nothing is written, which gives {} in JSON.
    if (output.shouldEncodeElementDefault(descriptor, 0) || null != `value`.type) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, `value`.type)
    }
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
