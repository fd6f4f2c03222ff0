/*
 * Holds two nullable availability flags, one for shipping and one for pickup, printed as
 * DeliveryOptions.
 */
package app.content

data class DeliveryOptions4(
    val availableForShipping: Boolean?,
    val availableForPickup: Boolean?
) {
    override fun toString(): String =
        "DeliveryOptions(availableForShipping=${availableForShipping}, availableForPickup=${availableForPickup})"
}
