/*
 * Serializable bonus line item whose only required value is the mock flag; quantity and the three
 * prices default to null.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable
public data class OrderBonusLineItem(
  public val mockLineItem: Boolean,
  public val quantity: Int? = null,
  public val originalUnitPrice: Float? = null,
  public val priceAfterItemDiscount: Float? = null,
  public val discountUnitPrice: Float? = null,
) {
  public companion object
}
