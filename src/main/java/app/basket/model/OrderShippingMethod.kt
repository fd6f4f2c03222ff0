/*
 * Shipping method of an order; each of its four serializable properties may be null.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderShippingMethod(
    val description: String?,
    val id: String?,
    val name: String?,
    val price: Float?
)
