/*
 * Request item keyed by itemId; the store, shipment and quantity fields are optional and default
 * to empty strings and zero.
 */
package app.webrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BulkItemRequest(
    @SerialName("itemId")
    val itemID: String,
    @SerialName("c_fromStoreId")
    val fromStoreId: String = "",
    val shipmentId: String = "",
    val quantity: Int = 0,
)
