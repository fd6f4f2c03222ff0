/*
 * Holds the login string, sent under the key LOGIN when serialized.
 */
package app.resetpassword.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SubscriberAttributesSerializer::class)
data class SubscriberAttributes(
    @SerialName("LOGIN")
    var login: String = ""
)
