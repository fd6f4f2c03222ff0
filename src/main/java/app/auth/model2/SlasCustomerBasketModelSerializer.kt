/*
 * Converts SlasCustomerBasketModel to and from two optional elements, basketId and productItems.
 * The productItems list serializer is not built here. It is taken from
 * SlasCustomerBasketModel.fieldSerializers, so deserialize, serialize and childSerializers share
 * the same instance at index 1. Unlike the other serializers in this package, decoding keeps no
 * presence flags. Both properties default to null, and the decoded locals already start as null.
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

object SlasCustomerBasketModelSerializer : GeneratedSerializer<SlasCustomerBasketModel> {
   override val descriptor: SerialDescriptor

   init {
      val pd = PluginGeneratedSerialDescriptor("com.accenture.kmp_auth_ammp.providers.model.response.SlasCustomerBasketModel", SlasCustomerBasketModelSerializer, 2)
      pd.addElement("basketId", true)
      pd.addElement("productItems", true)
      descriptor = pd
   }

   override fun deserialize(decoder: Decoder): SlasCustomerBasketModel {
      val dec = decoder.beginStructure(descriptor)
      // Index 1 of this array must be non-null, since the !! below throws a NullPointerException
      // if the companion stops setting it.
      val `$childSerializers` = SlasCustomerBasketModel.fieldSerializers
      var basketId0: String? = null
      var productItems1: List<SlasCustomerBasketProductModel>? = null
      var loop = true

      while(loop) {
         val index = dec.decodeElementIndex(descriptor)
         when (index) {
            -1 -> loop = false
            0 -> basketId0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, basketId0)
            // Decoded through the shared list serializer and cast back to the list type; list
            // entries use SlasCustomerBasketProductModelSerializer as set in the companion.
            1 -> productItems1 = dec.decodeNullableSerializableElement(descriptor, 1, `$childSerializers`[1]!!, productItems1) as List<SlasCustomerBasketProductModel>?
            else -> throw UnknownFieldException(index)
         }
      }

      dec.endStructure(descriptor)
      return SlasCustomerBasketModel(
         basketId = basketId0,
         productItems = productItems1
      )
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      val `$childSerializers` = SlasCustomerBasketModel.fieldSerializers
      return arrayOf(
         MediaSerializers.asNullable(StringSerializer),
         MediaSerializers.asNullable(`$childSerializers`[1]!!)
      )
   }

   override fun serialize(encoder: Encoder, value: SlasCustomerBasketModel) {
      val enc = encoder.beginStructure(descriptor)
      val companion = SlasCustomerBasketModel.Companion
      if (enc.B(descriptor) || null != value.basketId) {
         enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.basketId)
      }

      // An empty list is still written; only a null list is omitted unless enc.B(descriptor) is
      // true.
      if (enc.B(descriptor) || null != value.productItems) {
         enc.encodeNullableSerializableElement(descriptor, 1, SlasCustomerBasketModel.fieldSerializers[1] as KSerializer<List<SlasCustomerBasketProductModel>>, value.productItems)
      }

      enc.endStructure(descriptor)
   }
}
