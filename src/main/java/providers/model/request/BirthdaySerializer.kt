/*
 * Converts Birthday to and from kotlinx.serialization formats as two optional, nullable Int
 * elements, with day at index 0 and month at index 1. The descriptor, childSerializers and the
 * branches in both methods share these indices. MemberRequestSerializer uses this object for its
 * nested dateOfBirth element.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object BirthdaySerializer : GeneratedSerializer<Birthday> {
  /**
   * A true flag marks each element optional, so a missing day or month decodes as null; values are
   * taken as given, with no range check.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.authmodule.providers.model.request.Birthday", BirthdaySerializer, 2).apply {
    addElement("day", true)
    addElement("month", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(IntSerializer.nullable, IntSerializer.nullable
      )

  override fun deserialize(decoder: Decoder): Birthday {
    val input = decoder.beginStructure(descriptor)
    var day0: Int? = null
    var month1: Int? = null
    var forceReadAll: Boolean = false
    while (!forceReadAll) {
      // -1 ends the loop, and an unlisted index throws UnknownFieldException. A repeated key
      // overwrites the earlier value.
      when (val i = input.decodeElementIndex(descriptor)) {
        -1 -> {
          forceReadAll = true
        }

        0 -> {
          val decode: Int? = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, day0)
          day0 = decode
        }

        1 -> {
          val decode: Int? = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, month1)
          month1 = decode
        }

        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    return Birthday(day0, month1)
  }

  override fun serialize(encoder: Encoder, `value`: Birthday) {
    val output = encoder.beginStructure(descriptor)
    // A null field is left out unless defaults are requested; for example, Birthday(day = 5, month
    // = null) encodes as {"day":5} in JSON with defaults off.
    if (output.shouldEncodeElementDefault(descriptor, 0) || null != `value`.day) {
      output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, `value`.day)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || null != `value`.month) {
      output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, `value`.month)
    }
    output.endStructure(descriptor)
  }

  /**
   * There are no generic parameters, so no type-argument serializers are needed.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
