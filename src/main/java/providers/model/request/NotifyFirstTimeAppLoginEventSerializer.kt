/*
 * Converts NotifyFirstTimeAppLoginEvent to and from kotlinx.serialization formats as three
 * required string elements. Deserialize tracks which elements arrived in a bitmask and fails once
 * the structure ends if any is absent, while serialize always writes all three. The data class
 * defaults therefore apply only when the object is built in code, never to fill gaps in decoded
 * input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package providers.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object NotifyFirstTimeAppLoginEventSerializer : GeneratedSerializer<NotifyFirstTimeAppLoginEvent> {
  /**
   * A false flag makes every element required, so the constructor defaults are not used to fill
   * missing keys.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.authmodule.providers.model.request.NotifyFirstTimeAppLoginEvent", NotifyFirstTimeAppLoginEventSerializer, 3).apply {
    addElement("description", false)
    addElement("source", false)
    addElement("type", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
      StringSerializer)

  override fun deserialize(decoder: Decoder): NotifyFirstTimeAppLoginEvent {
    val input = decoder.beginStructure(descriptor)
    var description0: String? = null
    var source1: String? = null
    var type2: String? = null
    // Bits 0, 1 and 2 mark description, source and type as read.
    var firstReadIndex: Int = 0
    var forceReadAll: Boolean = false
    while (!forceReadAll) {
      when (val i = input.decodeElementIndex(descriptor)) {
        -1 -> {
          forceReadAll = true
        }

        0 -> {
          description0 = input.decodeStringElement(descriptor, 0)
          firstReadIndex = firstReadIndex or 0b1
        }

        1 -> {
          source1 = input.decodeStringElement(descriptor, 1)
          firstReadIndex = firstReadIndex or 0b10
        }

        2 -> {
          type2 = input.decodeStringElement(descriptor, 2)
          firstReadIndex = firstReadIndex or 0b100
        }

        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // all three elements are required
    if (0b111 != (firstReadIndex and 0b111)) {
      // Input with description and type but no source yields 0b101, which is 5 rather than 7, so
      // this throws and names source.
      throwMissingFieldException(firstReadIndex, 0b111, descriptor)
    }
    return NotifyFirstTimeAppLoginEvent(description0!!, source1!!, type2!!)
  }

  override fun serialize(encoder: Encoder, `value`: NotifyFirstTimeAppLoginEvent) {
    val output = encoder.beginStructure(descriptor)
    // All three strings are written regardless of the encoder's default setting, so default-valued
    // events still carry every key.
    output.encodeStringElement(descriptor, 0, `value`.description)
    output.encodeStringElement(descriptor, 1, `value`.source)
    output.encodeStringElement(descriptor, 2, `value`.type)
    output.endStructure(descriptor)
  }

  /**
   * Empty, because the class is not generic.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
