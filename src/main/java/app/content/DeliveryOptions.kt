/*
 * Two nullable flags, so each may be true, false or null.
 */
package app.content

data class DeliveryOptions(
    val availableForPickup: Boolean?,
    val availableForShipping: Boolean?
)
