/*
 * Wraps an optional set of delivery options for an availability entry.
 */
package app.content

data class Availability4(
    val deliveryOptions: DeliveryOptions3?,
)
