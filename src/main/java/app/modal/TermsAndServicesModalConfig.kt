/*
 * Serializable config for the terms-and-services modal; id has a fixed default and toString prints
 * only it.
 */
package app.modal

import kotlinx.serialization.Serializable

@Serializable(with = TermsAndServicesModalConfigSerializer::class)
data class TermsAndServicesModalConfig(
  val id: String = "TermsAndServicesModalConfigID",
) {
  override fun toString(): String = "ModalConfig(id=$id)"

  companion object
}
