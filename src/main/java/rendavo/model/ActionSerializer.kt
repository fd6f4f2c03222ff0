/*
 * Converts Action to and from a kotlinx.serialization format by hand, in the shape a plugin-built
 * serializer takes. The descriptor fixes nine element names and their indices, and every other
 * member works by those indices. deserialize records each element it decodes as a bit in a mask
 * and checks the two required bits before building the Action. serialize writes actionType and
 * actionId every time, and each optional element only when it is non-null or the encoder wants
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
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
object ActionSerializer : GeneratedSerializer<Action> {
  /**
   * Element order sets the indices used in deserialize, serialize and childSerializers, and true
   * marks an element optional; only actionType and actionId are marked required. Names are written
   * exactly as given, in camel case.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.Action", ActionSerializer, 9).apply {
    addElement("impressionReporting", true)
    addElement("actionType", false)
    addElement("actionId", false)
    addElement("isControl", true)
    addElement("items", true)
    addElement("actionEvents", true)
    addElement("message", true)
    addElement("component", true)
    addElement("socialProofData", true)
  }

  /**
   * Elements may arrive in any order and optional ones may be absent, so each local starts empty
   * and the loop fills whichever index the decoder hands back until DECODE_DONE.
   */
  override fun deserialize(decoder: Decoder): Action {
    val descriptor = this@ActionSerializer.descriptor
    val serializers = Action.childSerializers
    var impressionReporting: List<ImpressionReport>? = null
    var actionType: String? = null
    // Zero is only a placeholder; the required-field check stops an Action from being built unless
    // actionId was actually decoded.
    var actionId = 0L
    var isControl: Boolean? = null
    var items: List<Item>? = null
    var actionEvents: List<String>? = null
    var message: Message? = null
    var component: String? = null
    var socialProofData: SocialProofData? = null
    // Bit n is set when element n is decoded, so reading actionType and isControl leaves 2 or 8,
    // which is 10.
    var flags = 0
    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when(index) {
          0 -> {
            // The cast is unchecked because childSerializers is typed loosely; slot 0 holds the
            // ImpressionReport list serializer, so the array and this branch must stay in step.
            impressionReporting = decodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<ImpressionReport>>, impressionReporting)
            flags = flags or 1
          }
          1 -> {
            // Read as a plain string rather than as a nullable value, unlike the optional
            // elements.
            actionType = decodeStringElement(descriptor, 1)
            flags = flags or 2
          }
          2 -> {
            actionId = decodeLongElement(descriptor, 2)
            flags = flags or 4
          }
          3 -> {
            isControl = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), isControl)
            flags = flags or 8
          }
          4 -> {
            items = decodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<Item>>, items)
            flags = flags or 16
          }
          5 -> {
            actionEvents = decodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<String>>, actionEvents)
            flags = flags or 32
          }
          6 -> {
            message = decodeNullableSerializableElement(descriptor, 6, MessageSerializer, message)
            flags = flags or 64
          }
          7 -> {
            component = decodeNullableSerializableElement(descriptor, 7, String.serializer(), component)
            flags = flags or 128
          }
          8 -> {
            socialProofData = decodeNullableSerializableElement(descriptor, 8, SocialProofDataSerializer, socialProofData)
            flags = flags or 256
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }
    }
    // actionType and actionId are required
    if (6 != (flags and 6)) throwMissingFieldException(flags, 6, descriptor)
    // Reached only when flags and 6 equals 6, so actionType was set and the !! cannot fail; with
    // only actionId decoded, flags and 6 would be 4 and the check would already have thrown.
    return Action(impressionReporting, actionType!!, actionId, isControl, items, actionEvents, message, component, socialProofData)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Entries follow descriptor order; the seven optional ones are wrapped as nullable to match
   * their properties, while actionType and actionId use the plain String and Long serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = Action.childSerializers
    return arrayOf(
      (serializers[0] as KSerializer<List<ImpressionReport>>).nullable,
      String.serializer(),
      Long.serializer(),
      Boolean.serializer().nullable,
      (serializers[4] as KSerializer<List<Item>>).nullable,
      (serializers[5] as KSerializer<List<String>>).nullable,
      MessageSerializer.nullable,
      String.serializer().nullable,
      SocialProofDataSerializer.nullable
    )
  }

  /**
   * A null optional element is left out unless shouldEncodeElementDefault is true for its index,
   * in which case an explicit null is written; a non-null value is written either way.
   */
  override fun serialize(encoder: Encoder, value: Action) {
    val descriptor = this@ActionSerializer.descriptor
    val serializers = Action.childSerializers
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.impressionReporting != null) encodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<ImpressionReport>>, value.impressionReporting)

      // Written with no null or default check, since this property and actionId cannot be null.
      encodeStringElement(descriptor, 1, value.actionType)

      encodeLongElement(descriptor, 2, value.actionId)

      if (shouldEncodeElementDefault(descriptor, 3) || value.isControl != null) encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isControl)

      if (shouldEncodeElementDefault(descriptor, 4) || value.items != null) encodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<Item>>, value.items)

      if (shouldEncodeElementDefault(descriptor, 5) || value.actionEvents != null) encodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<String>>, value.actionEvents)

      if (shouldEncodeElementDefault(descriptor, 6) || value.message != null) encodeNullableSerializableElement(descriptor, 6, MessageSerializer, value.message)

      if (shouldEncodeElementDefault(descriptor, 7) || value.component != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.component)

      if (shouldEncodeElementDefault(descriptor, 8) || value.socialProofData != null) encodeNullableSerializableElement(descriptor, 8, SocialProofDataSerializer, value.socialProofData)
    }
  }
}
