/*
 * Auth block of SelmeVikSessionRequest: jwt, usid and orgId, with a default for orgId.
 */
package app.selmevik.session

import kotlinx.serialization.Serializable

@Serializable(with = AuthSerializer::class)
data class Auth(
    val jwt: String,
    val usid: String,
    val orgId: String = "YOUR_ORG_ID"
)
