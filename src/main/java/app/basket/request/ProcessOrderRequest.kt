/*
 * Serializable body that sends an order number and its token under custom c_ field names.
 */
package app.basket.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProcessOrderRequest(
    @SerialName("c_orderNumber") val orderNumber: String,
    @SerialName("c_orderToken") val orderToken: String,
)
