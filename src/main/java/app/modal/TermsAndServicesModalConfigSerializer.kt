/*
 * Custom kotlinx.serialization serializer for TermsAndServicesModalConfig, bound through the
 * @Serializable(with = ...) annotation on that class. The descriptor has a single optional string
 * element, id, at index 0 under a fixed serial name. The descriptor, childSerializers, serialize
 * and deserialize must stay in step on that index. The default id can be left out of the output
 * and is restored when it is missing on input.
 */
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

object TermsAndServicesModalConfigSerializer : GeneratedSerializer<TermsAndServicesModalConfig> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.TermsAndServicesModalComponent.ModalConfig") {
    element("id", String.serializer().descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun serialize(encoder: Encoder, `value`: TermsAndServicesModalConfig) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // Written when the format asks for defaults or the id differs; for example a default id under
    // Json without encodeDefaults yields {}.
    val ifondemand = output.shouldEncodeElementDefault(serialDesc, 0)
    if (ifondemand || `value`.id != "TermsAndServicesModalConfigID")
      output.encodeStringElement(serialDesc, 0, `value`.id)
    output.endStructure(serialDesc)
  }

  public override fun deserialize(decoder: Decoder): TermsAndServicesModalConfig {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    var prop1 : String? = null
    // Reads until DECODE_DONE in the decoder's order; a repeated id keeps the later value, and any
    // other index throws UnknownFieldException.
    loop@ while (true) {
      when (val idx = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          prop1 = input.decodeStringElement(serialDesc, 0)
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // endStructure must come after the loop so the decoder can close the object before
    // construction.
    input.endStructure(serialDesc)
    // A missing id leaves prop1 null, so the default string is used and decoding {} gives back the
    // default config.
    return TermsAndServicesModalConfig(
        id = prop1 ?: "TermsAndServicesModalConfigID"
    )
  }
}
