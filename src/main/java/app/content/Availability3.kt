/*
 * Holds availability data whose only field, delivery options, may be null.
 */
package app.content

data class Availability3(
    val deliveryOptions: DeliveryOptions4?
)
