/*
 * Custom kotlinx.serialization serializer for GetNotifiedModalConfig, bound through the
 * @Serializable(with = ...) annotation on that class. The descriptor declares one optional string
 * element, id, at index 0 under a fixed serial name. serialize, deserialize and childSerializers
 * all refer to that index, so they must keep the same element order as the descriptor. An id equal
 * to the default may be left out when writing and is put back when reading.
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

object GetNotifiedModalConfigSerializer : GeneratedSerializer<GetNotifiedModalConfig> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.GetNotifiedModalComponent.ModalConfig") {
    element("id", String.serializer().descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  public override fun serialize(encoder: Encoder, `value`: GetNotifiedModalConfig) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // The format decides whether defaults are written; with Json and encodeDefaults off, a config
    // whose id equals the default encodes as {}.
    val ifondemand = output.shouldEncodeElementDefault(serialDesc, 0)
    if (ifondemand || `value`.id != "GetNotifiedModalComponentConfigID")
      output.encodeStringElement(serialDesc, 0, `value`.id)
    output.endStructure(serialDesc)
  }

  public override fun deserialize(decoder: Decoder): GetNotifiedModalConfig {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    var prop1 : String? = null
    // Elements are read in the order the decoder reports them until DECODE_DONE; a repeated id
    // keeps the last value, and any index other than 0 throws UnknownFieldException.
    loop@ while (true) {
      when (val idx = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          prop1 = input.decodeStringElement(serialDesc, 0)
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // endStructure has to follow the loop so the decoder can finish the object before the result
    // is built.
    input.endStructure(serialDesc)
    // An absent id leaves prop1 null, so the default string is used and decoding {} gives a config
    // equal to the default one.
    return GetNotifiedModalConfig(
        id = prop1 ?: "GetNotifiedModalComponentConfigID"
    )
  }
}
