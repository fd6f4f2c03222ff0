/*
 * Converts MemberRequest to and from kotlinx.serialization formats, with nine required string
 * elements at indices 0 to 8 and an optional, nullable Birthday at index 9 handled by
 * BirthdaySerializer. Decoding records each element it reads as a bit in a mask. After the
 * structure ends, it rejects input that lacks any required element, then builds the object.
 * Encoding always writes the nine strings and adds dateOfBirth only when it is present or when
 * defaults are requested. The descriptor, childSerializers and both methods must agree on index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package providers.model.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object MemberRequestSerializer : GeneratedSerializer<MemberRequest> {
  /**
   * A false flag marks the nine string elements required, which the mask check in deserialize
   * enforces; only dateOfBirth is optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.authmodule.providers.model.request.MemberRequest", MemberRequestSerializer, 10).apply {
    addElement("password", false)
    addElement("email", false)
    addElement("firstName", false)
    addElement("lastName", false)
    addElement("zipCode", false)
    addElement("userType", false)
    addElement("enrollmentChannel", false)
    addElement("enrollmentDevice", false)
    addElement("phone", false)
    addElement("dateOfBirth", true)
  }

  /**
   * Plain StringSerializer covers the non-null fields and a nullable BirthdaySerializer covers
   * index 9, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      BirthdaySerializer.nullable
  )

  override fun deserialize(decoder: Decoder): MemberRequest {
    val input = decoder.beginStructure(descriptor)
    var password0: String? = null
    var email1: String? = null
    var firstName2: String? = null
    var lastName3: String? = null
    var zipCode4: String? = null
    var userType6: String? = null
    var enrollmentChannel7: String? = null
    var enrollmentDevice8: String? = null
    var phone9: String? = null
    var dateOfBirth10: Birthday? = null
    // Bit i is set when element i is decoded, so the mask shows which keys were present.
    var firstReadIndex: Int = 0
    var forceReadAll: Boolean = false
    while (!forceReadAll) {
      // -1 ends the loop; any index outside 0 to 9 throws UnknownFieldException.
      when (val i = input.decodeElementIndex(descriptor)) {
        -1 -> {
          forceReadAll = true
        }

        0 -> {
          password0 = input.decodeStringElement(descriptor, 0)
          firstReadIndex = firstReadIndex or 0b1
        }

        1 -> {
          email1 = input.decodeStringElement(descriptor, 1)
          firstReadIndex = firstReadIndex or 0b10
        }

        2 -> {
          firstName2 = input.decodeStringElement(descriptor, 2)
          firstReadIndex = firstReadIndex or 0b100
        }

        3 -> {
          lastName3 = input.decodeStringElement(descriptor, 3)
          firstReadIndex = firstReadIndex or 0b1000
        }

        4 -> {
          zipCode4 = input.decodeStringElement(descriptor, 4)
          firstReadIndex = firstReadIndex or 0b10000
        }

        5 -> {
          userType6 = input.decodeStringElement(descriptor, 5)
          firstReadIndex = firstReadIndex or 0b100000
        }

        6 -> {
          enrollmentChannel7 = input.decodeStringElement(descriptor, 6)
          firstReadIndex = firstReadIndex or 0b1000000
        }

        7 -> {
          enrollmentDevice8 = input.decodeStringElement(descriptor, 7)
          firstReadIndex = firstReadIndex or 0b10000000
        }

        8 -> {
          phone9 = input.decodeStringElement(descriptor, 8)
          firstReadIndex = firstReadIndex or 0b100000000
        }

        9 -> {
          val decode: Birthday? = input.decodeNullableSerializableElement(descriptor, 9, BirthdaySerializer, dateOfBirth10)
          // Bit 9 is recorded, but the check below masks it out, so an absent dateOfBirth just
          // stays null.
          firstReadIndex = firstReadIndex or 0b1000000000
          dateOfBirth10 = decode
        }

        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // the first nine elements are required
    if (0b111111111 != (firstReadIndex and 0b111111111)) {
      // For example, input lacking phone sets bits 0 to 7, giving 255, or 767 with dateOfBirth
      // present, which masks to 255. Since 255 differs from 511, this throws a
      // MissingFieldException that names the absent elements.
      throwMissingFieldException(firstReadIndex, 0b111111111, descriptor)
    }
    // The non-null assertions cannot fail here, because passing the check means each of the nine
    // variables was assigned by decodeStringElement, which returns a non-null String.
    return MemberRequest(password0!!, email1!!, firstName2!!, lastName3!!, zipCode4!!, userType6!!, enrollmentChannel7!!, enrollmentDevice8!!, phone9!!, dateOfBirth10)
  }

  override fun serialize(encoder: Encoder, `value`: MemberRequest) {
    val output = encoder.beginStructure(descriptor)
    // The required strings are written unconditionally, whatever the encoder's default setting.
    output.encodeStringElement(descriptor, 0, `value`.password)
    output.encodeStringElement(descriptor, 1, `value`.email)
    output.encodeStringElement(descriptor, 2, `value`.firstName)
    output.encodeStringElement(descriptor, 3, `value`.lastName)
    output.encodeStringElement(descriptor, 4, `value`.zipCode)
    output.encodeStringElement(descriptor, 5, `value`.userType)
    output.encodeStringElement(descriptor, 6, `value`.enrollmentChannel)
    output.encodeStringElement(descriptor, 7, `value`.enrollmentDevice)
    output.encodeStringElement(descriptor, 8, `value`.phone)
    // dateOfBirth is omitted when null unless the encoder requests defaults; otherwise it is
    // written as a nested Birthday structure.
    if (output.shouldEncodeElementDefault(descriptor, 9) || null != `value`.dateOfBirth) {
      output.encodeNullableSerializableElement(descriptor, 9, BirthdaySerializer, `value`.dateOfBirth)
    }
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
