/*
 * Models one action for ActionSerializer; only actionType and actionId lack defaults, so every
 * other property may be absent when decoding.
 */
package rendavo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ActionSerializer::class)
data class Action(
  val impressionReporting: List<ImpressionReport>? = null,
  val actionType: String,
  val actionId: Long,
  val isControl: Boolean? = null,
  val items: List<Item>? = null,
  val actionEvents: List<String>? = null,
  val message: Message? = null,
  val component: String? = null,
  val socialProofData: SocialProofData? = null
) {
  companion object {
    /**
     * Indexed like the properties; only slots 0, 4 and 5 are set, and ActionSerializer casts them
     * by index.
     */
    @JvmField
    val childSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(ImpressionReportSerializer), null, null, null, ListSerializer(ItemSerializer), ListSerializer(String.serializer()), null, null, null)
  }
}
