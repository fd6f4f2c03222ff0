/*
 * Wraps optional delivery options; toString labels it OnAvailability, not Availability.
 */
package app.content

data class Availability(
    val deliveryOptions: DeliveryOptions5?
) {
    override fun toString(): String = "OnAvailability(deliveryOptions=$deliveryOptions)"
}
