package app.content

/**
 * A null flag means unset, which differs from false; this uses default toString.
 */
public data class DeliveryOptions1(
  /**
   * Enable Pickup
   */
  public val availableForPickup: Boolean?,
  /**
   * Enable shipping
   */
  public val availableForShipping: Boolean?
)
