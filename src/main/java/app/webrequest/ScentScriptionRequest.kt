/*
 * Subscription request where only isActivelySubscribed, serialized as
 * c_isAutoRefreshSubscribedItem, has no default; quantity, store and frequency default to zero or
 * empty.
 */
package app.webrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScentScriptionRequest(
    val quantity: Int = 0,
    @SerialName("c_fromStoreId")
    val fromStoreId: String = "",
    @SerialName("c_isAutoRefreshSubscribedItem")
    val isActivelySubscribed: Boolean,
    @SerialName("c_orderGrooveFrequency")
    val orderGrooveFrequency: Int = 0,
)
