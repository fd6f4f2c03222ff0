/*
 * Converts SlasCustomerBasketsModel to and from a single optional element, baskets, whose list
 * serializer comes from SlasCustomerBasketsModel.fieldSerializers. Each basket in the list is
 * handled by SlasCustomerBasketModelSerializer, which passes product items on to
 * SlasCustomerBasketProductModelSerializer. A whole nested basket list therefore decodes through
 * this one serializer. Decoding reads until -1 and tracks whether the key appeared; encoding omits
 * a null list unless enc.B(descriptor) is true.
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

object SlasCustomerBasketsModelSerializer : GeneratedSerializer<SlasCustomerBasketsModel> {
   override val descriptor: SerialDescriptor

   init {
      val pd = PluginGeneratedSerialDescriptor("com.accenture.kmp_auth_ammp.providers.model.response.SlasCustomerBasketsModel", SlasCustomerBasketsModelSerializer, 1)
      pd.addElement("baskets", true)
      descriptor = pd
   }

   override fun deserialize(decoder: Decoder): SlasCustomerBasketsModel {
      val dec = decoder.beginStructure(descriptor)
      // fieldSerializers[0] must be set by the companion, because the !! below throws otherwise.
      val `$childSerializers` = SlasCustomerBasketsModel.fieldSerializers
      var baskets0: List<SlasCustomerBasketModel>? = null
      var loop = true
      var seen = 0

      while(loop) {
         val index = dec.decodeElementIndex(descriptor)
         when (index) {
            -1 -> loop = false
            0 -> {
               // The cast restores the list type, which the untyped serializer array does not
               // carry.
               baskets0 = dec.decodeNullableSerializableElement(descriptor, 0, `$childSerializers`[0]!!, baskets0) as List<SlasCustomerBasketModel>?
               seen = 1
            }
            else -> throw UnknownFieldException(index)
         }
      }

      dec.endStructure(descriptor)
      return SlasCustomerBasketsModel(
         baskets = if (seen == 0) null else baskets0
      )
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val `$childSerializers` = SlasCustomerBasketsModel.fieldSerializers
      // Wraps the same companion entry used for decoding and encoding, keeping the declared child
      // serializer consistent with them.
      return arrayOf(MediaSerializers.asNullable(`$childSerializers`[0]!!))
   }

   override fun serialize(encoder: Encoder, value: SlasCustomerBasketsModel) {
      val enc = encoder.beginStructure(descriptor)
      val companion = SlasCustomerBasketsModel.Companion
      if (enc.B(descriptor) || null != value.baskets) {
         // Uses the same companion serializer as decoding, so the list is read and written in the
         // same way.
         enc.encodeNullableSerializableElement(descriptor, 0, SlasCustomerBasketsModel.fieldSerializers[0] as KSerializer<List<SlasCustomerBasketModel>>, value.baskets)
      }

      enc.endStructure(descriptor)
   }
}
