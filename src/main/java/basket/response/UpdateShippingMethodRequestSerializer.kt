/*
 * Converts UpdateShippingMethodRequest to and from a structured format through
 * kotlinx.serialization, using a descriptor with one optional element. That element is the key
 * "id", which carries the shippingMethodId property. serialize writes the id only when it is
 * non-null or when the format asks for defaults. deserialize records whether the key appeared as a
 * bit and passes that bit and the value to the class's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializer(forClass = UpdateShippingMethodRequest::class)
object UpdateShippingMethodRequestSerializer : GeneratedSerializer<UpdateShippingMethodRequest> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.UpdateShippingMethodRequest",
        UpdateShippingMethodRequestSerializer,
        1).also {
      // The key is "id" even though the Kotlin property is shippingMethodId. Renaming the element
      // here changes the key on both the write and the read side.
      it.addElement("id", isOptional = true)
    }

  override fun serialize(encoder: Encoder, obj: UpdateShippingMethodRequest) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // With Json's default settings, a request whose shippingMethodId is null is written as an
    // empty object.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.shippingMethodId != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.shippingMethodId)
    }
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): UpdateShippingMethodRequest {
    var shippingMethodId: String? = null
    // This ends as 1 when "id" was present, including when its value was null, and as 0 when the
    // key was absent.
    var bitMask0 = 0
    val inputComposite = decoder.beginStructure(descriptor)
    mainLoop@ while (true) {
      // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
      when (val index = inputComposite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@mainLoop
        0 -> {
          bitMask0 = bitMask0 or 1
          shippingMethodId =
              inputComposite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, shippingMethodId)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    inputComposite.endStructure(descriptor)
    // No missing-field check is made, so an empty object yields a request with a null id.
    return UpdateShippingMethodRequest(bitMask0, shippingMethodId)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(MediaSerializers.asNullable(StringSerializer))

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
