/*
 * Converts SocialProofResponse to and from a kotlinx.serialization format with two required,
 * non-nullable elements, handing each to MetaSerializer or ResponseDataSerializer. deserialize
 * marks each element it sees in a two-bit mask and fails unless both bits are set; serialize
 * writes both elements unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SocialProofResponseSerializer : GeneratedSerializer<SocialProofResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.SocialProofResponse", SocialProofResponseSerializer, 2).apply {
    addElement("meta", false)
    // The responseData property is encoded under the name data, so input must use that key.
    addElement("data", false)
  }

  override fun deserialize(decoder: Decoder): SocialProofResponse {
    val descriptor = this@SocialProofResponseSerializer.descriptor
    var meta: Meta? = null
    var responseData: ResponseData? = null
    // Bit 1 stands for meta and bit 2 for data; both must be set, giving 3.
    var flags = 0
    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when(index) {
          0 -> {
            meta = decodeSerializableElement(descriptor, 0, MetaSerializer, meta)
            flags = flags or 1
          }
          1 -> {
            responseData = decodeSerializableElement(descriptor, 1, ResponseDataSerializer, responseData)
            flags = flags or 2
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }
    }
    // Both properties are required
    if (3 != (flags and 3)) throwMissingFieldException(flags, 3, descriptor)
    // Both !! hold because the mask check passed; with only meta present flags would be 1, 1 and 3
    // is 1, not 3, and the check would have thrown.
    return SocialProofResponse(meta!!, responseData!!)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Order matches the descriptor: meta at 0, data at 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MetaSerializer, ResponseDataSerializer)

  override fun serialize(encoder: Encoder, value: SocialProofResponse) {
    val descriptor = this@SocialProofResponseSerializer.descriptor
    encoder.encodeStructure(descriptor) {
      // No null or default check is needed since both properties are non-nullable and required.
      encodeSerializableElement(descriptor, 0, MetaSerializer, value.meta)
      encodeSerializableElement(descriptor, 1, ResponseDataSerializer, value.responseData)
    }
  }
}
