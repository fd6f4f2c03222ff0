/*
 * Converts GiftCardCrafterResponse to and from any kotlinx.serialization format by hand. The
 * descriptor lists five optional elements. Their positions 0 to 4 must match the order in
 * childSerializers, the index passed in serialize and the branches in deserialize, so an element
 * added or moved must change in all four places. Serializing writes the properties in index order.
 * Deserializing gathers elements in whatever order the decoder yields them, then builds the object
 * with the no-argument constructor and setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.wallet.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GiftCardCrafterResponseSerializer : GeneratedSerializer<GiftCardCrafterResponse> {
  /**
   * Every element is optional, so input that lacks any of them still decodes, and the missing
   * property is left null.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.dorsazo.bbw.repository.wallet.network.model.response.GiftCardCrafterResponse") {
    val children = childSerializers()
    element("cardNumber", children[0].descriptor, isOptional = true)
    element("pinNumber", children[1].descriptor, isOptional = true)
    element("currency", children[2].descriptor, isOptional = true)
    element("amount", children[3].descriptor, isOptional = true)
    element("expiryDate", children[4].descriptor, isOptional = true)
  }
  
  /**
   * Position in this array is the element index, and the descriptor builder above reads it by that
   * index.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
        Double.serializer().nullable, Long.serializer().nullable)
  }
  
  /**
   * An element is skipped when its value is null, unless the output also asks for default values.
   * For example, a response with only amount set writes just element 3 in a format that omits
   * defaults.
   */
  override fun serialize(encoder: Encoder, value: GiftCardCrafterResponse) {
    var output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.cardNumber !== null) {
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.cardNumber)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.pinNumber !== null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.pinNumber)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.currency !== null) {
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.currency)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.amount !== null) {
      output.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.amount)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.expiryDate !== null) {
      output.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.expiryDate)
    }
    output.endStructure(descriptor)
  }
  
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
  
  /**
   * Reads element indices until the decoder returns -1, the end of the structure. Any index
   * outside 0 to 4 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): GiftCardCrafterResponse {
    var inputClass: CompositeDecoder = decoder.beginStructure(descriptor)
    var reading = true
    // Bit i is set once element i has been read.
    var mask = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: Double? = null
    var local4: Long? = null
    while (reading) {
      val index = inputClass.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }
        // Each branch decodes with the same serializer that childSerializers gives for that index,
        // then records the read in the mask.
        0 -> {
          local0 = inputClass.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
              local0)
          mask = mask or 0x1
        }
        1 -> {
          local1 = inputClass.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
              local1)
          mask = mask or 0x2
        }
        2 -> {
          local2 = inputClass.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
              local2)
          mask = mask or 0x4
        }
        3 -> {
          local3 = inputClass.decodeNullableSerializableElement(descriptor, 3, Double.serializer(),
              local3)
          mask = mask or 0x8
        }
        4 -> {
          local4 = inputClass.decodeNullableSerializableElement(descriptor, 4, Long.serializer(),
              local4)
          mask = mask or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Comes after the loop so the decoder finishes the object before the result is built.
    inputClass.endStructure(descriptor)
    val result = GiftCardCrafterResponse()
    // A clear bit means the element was never read, so the property is null. For example, input
    // with only currency and amount gives mask 0x4 or 0x8 = 0xC, and cardNumber, pinNumber and
    // expiryDate stay null.
    result.cardNumber = if ((mask and 0x1) == 0) null else local0
    result.pinNumber = if ((mask and 0x2) == 0) null else local1
    result.currency = if ((mask and 0x4) == 0) null else local2
    result.amount = if ((mask and 0x8) == 0) null else local3
    result.expiryDate = if ((mask and 0x10) == 0) null else local4
    return result
  }
}
