/*
 * Converts SlasCustomerApiModel to and from nine optional elements whose wire names partly differ
 * from the property names: loyaltyID travels as c_bondLoyaltyId, loyaltyPostalCode as
 * c_loyaltyPostalCode and mustChangePassword as c_mustChangePassword. The order of the addElement
 * calls defines indices 0 to 8, which deserialize, serialize and childSerializers all rely on.
 * Adding or moving a field therefore means changing all four places together. Decoding gathers
 * values into locals plus a presence bitmask and builds the object once at the end. Encoding skips
 * each element holding its default unless enc.B(descriptor) is true.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SlasCustomerApiModelSerializer : GeneratedSerializer<SlasCustomerApiModel> {
   override val descriptor: SerialDescriptor

   init {
      // The count 9 must equal the number of addElement calls below.
      val pd = PluginGeneratedSerialDescriptor("com.accenture.kmp_auth_ammp.providers.model.response.SlasCustomerApiModel", SlasCustomerApiModelSerializer, 9)
      pd.addElement("customerId", true)
      pd.addElement("email", true)
      pd.addElement("firstName", true)
      pd.addElement("lastName", true)
      // This serial name, not the property name loyaltyID, is what input keys are matched against
      // for index 4.
      pd.addElement("c_bondLoyaltyId", true)
      pd.addElement("birthday", true)
      pd.addElement("phoneHome", true)
      pd.addElement("c_loyaltyPostalCode", true)
      pd.addElement("c_mustChangePassword", true)
      descriptor = pd
   }

   override fun deserialize(decoder: Decoder): SlasCustomerApiModel {
      val dec = decoder.beginStructure(descriptor)
      var customerId0: String? = null
      var email1: String? = null
      var firstName2: String? = null
      var lastName3: String? = null
      var loyaltyId4: String? = null
      var birthday5: String? = null
      var phoneHome6: String? = null
      var loyaltyPostalCode7: String? = null
      // Starts as null rather than false, so an explicit null in the input stays distinct from the
      // false applied later for a missing key.
      var mustChangePassword8: Boolean? = null
      // bit n is set once element n has been read
      var seen = 0
      var loop = true

      // Elements may arrive in any order: each index stores its value and sets its own bit, and -1
      // ends the loop.
      while(loop) {
         val index = dec.decodeElementIndex(descriptor)
         when (index) {
            -1 -> loop = false
            0 -> {
               customerId0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, customerId0)
               seen = seen or 1
            }
            1 -> {
               email1 = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, email1)
               seen = seen or 2
            }
            2 -> {
               firstName2 = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, firstName2)
               seen = seen or 4
            }
            3 -> {
               lastName3 = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, lastName3)
               seen = seen or 8
            }
            4 -> {
               loyaltyId4 = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, loyaltyId4)
               // Index 4 is the element named c_bondLoyaltyId and fills the loyaltyID property.
               seen = seen or 16
            }
            5 -> {
               birthday5 = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, birthday5)
               seen = seen or 32
            }
            6 -> {
               phoneHome6 = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, phoneHome6)
               seen = seen or 64
            }
            7 -> {
               loyaltyPostalCode7 = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, loyaltyPostalCode7)
               seen = seen or 128
            }
            8 -> {
               // This is the only element decoded with BooleanSerializer, and it must stay aligned
               // with the last entry of childSerializers.
               mustChangePassword8 = dec.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, mustChangePassword8)
               seen = seen or 256
            }
            else -> throw UnknownFieldException(index)
         }
      }

      dec.endStructure(descriptor)
      // Example: input holding only email and c_mustChangePassword set to null gives seen = 2 or
      // 256 = 258. Email is kept, mustChangePassword becomes null and every other property stays
      // null. If c_mustChangePassword is missing instead, bit 256 is clear and the property
      // becomes false.
      return SlasCustomerApiModel(
         customerId = if ((seen and 1) == 0) null else customerId0,
         email = if ((seen and 2) == 0) null else email1,
         firstName = if ((seen and 4) == 0) null else firstName2,
         lastName = if ((seen and 8) == 0) null else lastName3,
         loyaltyID = if ((seen and 16) == 0) null else loyaltyId4,
         birthday = if ((seen and 32) == 0) null else birthday5,
         phoneHome = if ((seen and 64) == 0) null else phoneHome6,
         loyaltyPostalCode = if ((seen and 128) == 0) null else loyaltyPostalCode7,
         mustChangePassword = if ((seen and 256) == 0) false else mustChangePassword8
      )
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // The nine entries follow descriptor index order, ending with the Boolean element at index
      // 8.
      val stringSerializer = StringSerializer
      return arrayOf(
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(stringSerializer),
         MediaSerializers.asNullable(BooleanSerializer)
      )
   }

   override fun serialize(encoder: Encoder, value: SlasCustomerApiModel) {
      val enc = encoder.beginStructure(descriptor)
      // Each string element is written only when non-null unless enc.B(descriptor) is true, so
      // null profile fields are normally left out.
      if (enc.B(descriptor) || null != value.customerId) {
         enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.customerId)
      }

      if (enc.B(descriptor) || null != value.email) {
         enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.email)
      }

      if (enc.B(descriptor) || null != value.firstName) {
         enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.firstName)
      }

      if (enc.B(descriptor) || null != value.lastName) {
         enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.lastName)
      }

      if (enc.B(descriptor) || null != value.loyaltyID) {
         enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.loyaltyID)
      }

      if (enc.B(descriptor) || null != value.birthday) {
         enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.birthday)
      }

      if (enc.B(descriptor) || null != value.phoneHome) {
         enc.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.phoneHome)
      }

      if (enc.B(descriptor) || null != value.loyaltyPostalCode) {
         enc.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.loyaltyPostalCode)
      }

      // This compares with false rather than null. A false flag is omitted while true and null are
      // written, so null survives a round trip and false comes back through the decoding default.
      if (enc.B(descriptor) || false != value.mustChangePassword) {
         enc.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.mustChangePassword)
      }

      // Closes the structure opened by beginStructure and must follow every element write.
      enc.endStructure(descriptor)
   }
}
