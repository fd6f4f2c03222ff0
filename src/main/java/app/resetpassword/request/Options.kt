/*
 * Holds one request type string, written under the key RequestType.
 */
package app.resetpassword.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OptionsSerializer::class)
data class Options(
    @SerialName("RequestType")
    var requestType: String = ""
)
