/*
 * Models one shipment of a confirmed order, mapping prefixed or renamed keys onto plain property
 * names. Every property is nullable and defaults to null.
 */
package app.basket.confirmation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OrderShipmentSerializer hardcodes its own element names, so a change to a SerialName here must
 * be mirrored in that serializer's descriptor.
 */
@Serializable(with = OrderShipmentSerializer::class)
data class OrderShipment(
  @SerialName("c_itemCount")
  val itemCount: Float? = null,
  @SerialName("shippingAddress")
  val orderShippingAddress: OrderShippingAddress? = null,
  @SerialName("shippingMethod")
  val orderShippingMethod: OrderShippingMethod? = null,
  @SerialName("c_fromStoreId")
  val fromStoreId: String? = null,
  val shipmentId: String? = null,
)
