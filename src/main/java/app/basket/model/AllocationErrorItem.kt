package app.basket.model

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable and have no default, so each must be present in the input, though it
 * may be null.
 */
@Serializable
public data class AllocationErrorItem(
  public val id: String?,
  public val fulfillmentType: String?,
) {
  public companion object
}
