package app.modal

import kotlinx.serialization.Serializable

/**
 * Serialized by its hand-written serializer, whose default id must equal this one.
 */
@Serializable(with = NonUsUserErrorModalConfigSerializer::class)
data class NonUsUserErrorModalConfig(
  val id: String = "NonUsUserErrorModalConfigID",
) {
  /**
   * Shares the shortened display name used by the other modal configs.
   */
  override fun toString(): String = "ModalConfig(id=$id)"

  companion object
}
