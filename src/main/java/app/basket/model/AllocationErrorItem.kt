/*
 * Serializable record holding an item identifier, read from the "id" key, and a fulfillment type;
 * both may be null.
 */
package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AllocationErrorItem(
  @SerialName("id")
  public val itemId: String?,
  public val fulfillmentType: String?,
) {
  public companion object
}
