/*
 * Serializable response whose ResponseCode and token are both optional and default to null.
 */
package app.paypal2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayPalResponse(
    @SerialName("ResponseCode")
    val responseCode: String? = null,
    val token: String? = null,
)
