/*
 * Two nullable flags for shipping and pickup availability; null is distinct from false, so callers
 * face three states.
 */
package app.content

data class DeliveryOptions3(

  val availableForShipping: Boolean?,

  val availableForPickup: Boolean?,
) {
  override fun toString(): String =
    "DeliveryOptions(availableForShipping=$availableForShipping, availableForPickup=$availableForPickup)"
}
