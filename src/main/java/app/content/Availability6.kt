/*
 * Holds optional delivery options, and toString prints them under the name Availability.
 */
package app.content

data class Availability6(
    val deliveryOptions: DeliveryOptions?
) {
    override fun toString(): String = "Availability(deliveryOptions=$deliveryOptions)"
}
