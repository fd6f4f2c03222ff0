/*
 * Converts SlasCustomerBasketProductModel to and from one optional element, productId, at index 0.
 * The basket companion uses it for each entry of a basket's productItems list. Decoding loops
 * until the decoder returns -1, records whether the key appeared, and builds the object at the
 * end. Encoding omits a null id unless enc.B(descriptor) is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.auth.model2

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SlasCustomerBasketProductModelSerializer : GeneratedSerializer<SlasCustomerBasketProductModel> {
   override val descriptor: SerialDescriptor

   init {
      // The count 1 must match the single addElement call.
      val pd = PluginGeneratedSerialDescriptor("com.accenture.kmp_auth_ammp.providers.model.response.SlasCustomerBasketProductModel", SlasCustomerBasketProductModelSerializer, 1)
      pd.addElement("productId", true)
      descriptor = pd
   }

   override fun deserialize(decoder: Decoder): SlasCustomerBasketProductModel {
      val dec = decoder.beginStructure(descriptor)
      var productId0: String? = null
      var seen = 0
      var loop = true

      while(loop) {
         val index = dec.decodeElementIndex(descriptor)
         // Any index other than 0 or -1 raises UnknownFieldException.
         when (index) {
            -1 -> loop = false
            0 -> {
               productId0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, productId0)
               seen = 1
            }
            else -> throw UnknownFieldException(index)
         }
      }

      dec.endStructure(descriptor)
      return SlasCustomerBasketProductModel(
         productId = if (seen == 0) null else productId0
      )
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // Must keep one entry per element, in descriptor index order.
      return arrayOf(MediaSerializers.asNullable(StringSerializer))
   }

   override fun serialize(encoder: Encoder, value: SlasCustomerBasketProductModel) {
      val enc = encoder.beginStructure(descriptor)
      if (enc.B(descriptor) || null != value.productId) {
         enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.productId)
      }

      enc.endStructure(descriptor)
   }
}
