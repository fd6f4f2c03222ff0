/*
 * Holds an access token as a single optional field.
 */
package app.auth.model2

import kotlinx.serialization.Serializable

@Serializable
data class SfmcTokenApiModel(
   var accessToken: String? = null
)
