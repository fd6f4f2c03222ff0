/*
 * Holds two optional delivery flags, so each may be true, false or unknown (null).
 */
package app.content

public data class DeliveryOptions5(
  /**
   * Enable Pickup
   */
  public val availableForPickup: Boolean?,
  /**
   * Enable shipping
   */
  public val availableForShipping: Boolean?
) {
  /**
   * Prints as DeliveryOptions, without the 5 suffix.
   */
  public override fun toString(): String =
      "DeliveryOptions(availableForPickup=$availableForPickup, availableForShipping=$availableForShipping)"
}
