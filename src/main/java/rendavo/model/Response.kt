/*
 * Holds a required requestId and a nullable list of Action, encoded by ResponseSerializer.
 */
package rendavo.model

import kotlinx.serialization.Serializable

@Serializable(with = ResponseSerializer::class)
data class Response(val requestId: String, val actions: List<Action>?)
