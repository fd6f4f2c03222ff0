/*
 * Session request body: a required UserAgent and an optional Auth, null by default.
 */
package app.selmevik.session

import kotlinx.serialization.Serializable

@Serializable(with = SelmeVikSessionRequestSerializer::class)
data class SelmeVikSessionRequest(
  val userAgent: UserAgent,
  val auth: Auth? = null,
)
