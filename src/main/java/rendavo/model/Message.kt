/*
 * Holds three required strings, data, href and type, encoded through MessageSerializer.
 */
package rendavo.model

import kotlinx.serialization.Serializable

@Serializable(with = MessageSerializer::class)
data class Message(val data: String, val href: String, val type: String)
