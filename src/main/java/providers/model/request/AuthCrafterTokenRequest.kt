/*
 * Carries five optional token-request strings, each defaulting to null; its serializer keeps
 * userType in camelCase while codeVerifier and grantType go out in snake_case.
 */
package providers.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AuthCrafterTokenRequestSerializer::class)
public data class AuthCrafterTokenRequest(
  public val code: String? = null,
  @SerialName(value = "code_verifier")
  public val codeVerifier: String? = null,
  @SerialName(value = "usid")
  public val usid: String? = null,
  public val userType: String? = null,
  @SerialName(value = "grant_type")
  public val grantType: String? = null,
) {
  public companion object
}
