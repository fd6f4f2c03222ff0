/*
 * Converts ImpressionReport to and from a kotlinx.serialization format by hand, mapping its
 * camelCase properties to snake_case element names. deserialize reads elements in whatever order
 * the decoder reports them, sets a bit per index, and requires only bit 2, for has_targets.
 * serialize writes has_targets every time, and each other element only when it is non-null or
 * defaults are wanted. The tags list serializer comes from ImpressionReport.childSerializers by
 * index, in both directions.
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
object ImpressionReportSerializer : GeneratedSerializer<ImpressionReport> {
  /**
   * Index order here must match the when branches, the serialize calls and childSerializers.
   * has_targets is the only element marked required, and every name but tags differs from its
   * property, so a rename on either side must be made in both.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.ImpressionReport", ImpressionReportSerializer, 9).apply {
    addElement("is_control", true)
    addElement("has_targets", false)
    addElement("tags", true)
    addElement("experience_type", true)
    addElement("experience_name", true)
    addElement("experience_id", true)
    addElement("experience_label", true)
    addElement("variant_label", true)
    addElement("control_allocation", true)
  }

  /**
   * Every local starts null, so an element missing from the input stays null in the result; only
   * has_targets is checked for presence.
   */
  override fun deserialize(decoder: Decoder): ImpressionReport {
    val descriptor = this@ImpressionReportSerializer.descriptor
    val serializers = ImpressionReport.childSerializers
    var isControl: Boolean? = null
    var hasTargets: Boolean? = null
    var tags: List<String>? = null
    var experienceType: String? = null
    var experienceName: String? = null
    var experienceId: Long? = null
    var experienceLabel: String? = null
    var variantLabel: String? = null
    var controlAllocation: Double? = null
    // Bit n records that element n was seen: a body with only has_targets and tags gives 2 or 4,
    // which is 6, and 6 and 2 is 2, so the check passes.
    var flags = 0
    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when(index) {
          0 -> {
            isControl = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isControl)
            flags = flags or 1
          }
          1 -> {
            // Decoded as nullable, so an explicit null still sets bit 2 and satisfies the presence
            // check, leaving hasTargets null.
            hasTargets = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), hasTargets)
            flags = flags or 2
          }
          2 -> {
            // Unchecked cast of slot 2, the String list serializer from
            // ImpressionReport.childSerializers.
            tags = decodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String>>, tags)
            flags = flags or 4
          }
          3 -> {
            experienceType = decodeNullableSerializableElement(descriptor, 3, String.serializer(), experienceType)
            flags = flags or 8
          }
          4 -> {
            experienceName = decodeNullableSerializableElement(descriptor, 4, String.serializer(), experienceName)
            flags = flags or 16
          }
          5 -> {
            experienceId = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), experienceId)
            flags = flags or 32
          }
          6 -> {
            experienceLabel = decodeNullableSerializableElement(descriptor, 6, String.serializer(), experienceLabel)
            flags = flags or 64
          }
          7 -> {
            variantLabel = decodeNullableSerializableElement(descriptor, 7, String.serializer(), variantLabel)
            flags = flags or 128
          }
          8 -> {
            controlAllocation = decodeNullableSerializableElement(descriptor, 8, Double.serializer(), controlAllocation)
            flags = flags or 256
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }
    }
    // has_targets is required, even though its value may be null
    if (2 != (flags and 2)) throwMissingFieldException(flags, 2, descriptor)
    // hasTargets may still be null here, and it is passed on as it is, since the property is
    // nullable with no default.
    return ImpressionReport(isControl, hasTargets, tags, experienceType, experienceName, experienceId, experienceLabel, variantLabel, controlAllocation)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * All nine entries are nullable, has_targets included, to match the property types; order
   * follows the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ImpressionReport.childSerializers
    return arrayOf(
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      (serializers[2] as KSerializer<List<String>>).nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Long.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Double.serializer().nullable
    )
  }

  /**
   * Optional elements are written when non-null or when the encoder asks for defaults at that
   * index, and skipped otherwise.
   */
  override fun serialize(encoder: Encoder, value: ImpressionReport) {
    val descriptor = this@ImpressionReportSerializer.descriptor
    val serializers = ImpressionReport.childSerializers
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.isControl != null) encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isControl)

      // Written even when null, so a report encoded here always carries has_targets and passes the
      // presence check when decoded again.
      encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.hasTargets)

      if (shouldEncodeElementDefault(descriptor, 2) || value.tags != null) encodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String>>, value.tags)

      if (shouldEncodeElementDefault(descriptor, 3) || value.experienceType != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.experienceType)

      if (shouldEncodeElementDefault(descriptor, 4) || value.experienceName != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.experienceName)

      if (shouldEncodeElementDefault(descriptor, 5) || value.experienceId != null) encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.experienceId)

      if (shouldEncodeElementDefault(descriptor, 6) || value.experienceLabel != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.experienceLabel)

      if (shouldEncodeElementDefault(descriptor, 7) || value.variantLabel != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.variantLabel)

      if (shouldEncodeElementDefault(descriptor, 8) || value.controlAllocation != null) encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.controlAllocation)
    }
  }
}
