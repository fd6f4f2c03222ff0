/*
 * Converts SfmcTokenApiModel to and from one optional element, accessToken, at index 0. The
 * descriptor built in init fixes that element's name and index. deserialize, serialize and
 * childSerializers all rely on it, so they must change together. Decoding reads elements until the
 * decoder reports none remain. Encoding leaves out a null token unless enc.B(descriptor) is true.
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

object SfmcTokenApiModelSerializer : GeneratedSerializer<SfmcTokenApiModel> {
   override val descriptor: SerialDescriptor

   init {
      // The count 1 must equal the number of addElement calls below, and each element's position
      // in that order is its index everywhere else.
      val pd = PluginGeneratedSerialDescriptor("com.accenture.kmp_auth_ammp.providers.model.response.SfmcTokenApiModel", SfmcTokenApiModelSerializer, 1)
      // Marking the element optional lets input without this key decode instead of failing.
      pd.addElement("accessToken", true)
      descriptor = pd
   }

   override fun deserialize(decoder: Decoder): SfmcTokenApiModel {
      val dec = decoder.beginStructure(descriptor)
      var accessToken0: String? = null
      var fieldCount = 0
      var loop = true

      while(loop) {
         // -1 means no elements remain, and any index the descriptor does not declare ends
         // decoding with UnknownFieldException.
         val index = dec.decodeElementIndex(descriptor)
         when (index) {
            -1 -> loop = false
            0 -> {
               accessToken0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, accessToken0)
               fieldCount = 1
            }
            else -> throw UnknownFieldException(index)
         }
      }

      dec.endStructure(descriptor)
      // fieldCount only records whether the key appeared; because the token starts as null, a
      // missing key and an explicit null both produce null.
      return SfmcTokenApiModel(
         accessToken = if (fieldCount == 0) null else accessToken0
      )
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // The single entry matches element 0 and must stay in the same position as its addElement
      // call.
      return arrayOf(MediaSerializers.asNullable(StringSerializer))
   }

   override fun serialize(encoder: Encoder, value: SfmcTokenApiModel) {
      val enc = encoder.beginStructure(descriptor)
      // A null token is omitted unless enc.B(descriptor) is true, so the output may have no
      // accessToken key at all.
      if (enc.B(descriptor) || null != value.accessToken) {
         enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.accessToken)
      }

      enc.endStructure(descriptor)
   }
}
