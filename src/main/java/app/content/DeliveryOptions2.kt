/*
 * Holds two nullable flags saying whether an item can be shipped or picked up.
 */
package app.content

data class DeliveryOptions2(
    val availableForShipping: Boolean?,
    val availableForPickup: Boolean?
) {
    override fun toString() = "DeliveryOptions(availableForShipping=$availableForShipping, " +
        "availableForPickup=$availableForPickup)"
}
