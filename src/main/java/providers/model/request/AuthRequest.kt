/*
 * Carries one optional type string, null by default and mutable.
 */
package providers.model.request

import kotlinx.serialization.Serializable

@Serializable(with = AuthRequestSerializer::class)
public data class AuthRequest(
  public var type: String? = null,
) {
  public companion object
}
