/*
 * Serializable shipment summary: Float item count, address and shipping method defaulting to null,
 * and nullable store and shipment ids.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderShipment(
    val itemCount: Float,
    val orderShippingAddress: OrderShippingAddress? = null,
    val orderShippingMethod: OrderShippingMethod? = null,
    val fromStoreId: String?,
    val shipmentId: String?,
) {
    companion object
}
