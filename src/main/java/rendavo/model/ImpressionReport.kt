/*
 * Models one impression report for ImpressionReportSerializer; only hasTargets lacks a default, so
 * it must be present when decoding even though it may be null.
 */
package rendavo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ImpressionReportSerializer::class)
data class ImpressionReport(
  val isControl: Boolean? = null,
  val hasTargets: Boolean?,
  val tags: List<String>? = null,
  val experienceType: String? = null,
  val experienceName: String? = null,
  val experienceId: Long? = null,
  val experienceLabel: String? = null,
  val variantLabel: String? = null,
  val controlAllocation: Double? = null
){
  companion object {
    /**
     * Only slot 2, the tags list serializer, is set; the serializer reads it by index.
     */
    @JvmField
    val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(String.serializer()), null, null, null, null, null, null)
  }
}
