@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.modal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object NonUsUserErrorModalConfigSerializer : GeneratedSerializer<NonUsUserErrorModalConfig> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.NonUSUserErrorModalComponent.ModalConfig") {
    element("id", String.serializer().descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun serialize(encoder: Encoder, `value`: NonUsUserErrorModalConfig) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    val ifondemand = output.shouldEncodeElementDefault(serialDesc, 0)
    // An id equal to the default is left out unless the format encodes defaults.
    if (ifondemand || `value`.id != "NonUsUserErrorModalConfigID")
      output.encodeStringElement(serialDesc, 0, `value`.id)
    output.endStructure(serialDesc)
  }

  /**
   * Fields are read in whatever order the decoder yields them; only index 0 is accepted.
   */
  public override fun deserialize(decoder: Decoder): NonUsUserErrorModalConfig {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    var prop1 : String? = null
    loop@ while (true) {
      when (val idx = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          prop1 = input.decodeStringElement(serialDesc, 0)
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    input.endStructure(serialDesc)
    // The fallback repeats the constructor default so a default config round-trips through an
    // empty object.
    return NonUsUserErrorModalConfig(
        id = prop1 ?: "NonUsUserErrorModalConfigID"
    )
  }
}
