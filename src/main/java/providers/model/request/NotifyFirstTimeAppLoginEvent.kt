/*
 * Describes a login event with three strings defaulting to fixed labels; decoding still requires
 * all three keys.
 */
package providers.model.request

import kotlinx.serialization.Serializable

@Serializable(with = NotifyFirstTimeAppLoginEventSerializer::class)
public data class NotifyFirstTimeAppLoginEvent(
  public val description: String = "Mobile App Login",
  public val source: String = "App",
  public val type: String = "AppLogin",
) {
  public companion object
}
