/*
 * Holds one product's data: a required id plus nullable catalog text, quantity rules, prices,
 * availability, promotions and flags. No members are overridden, so equality, hashCode, copy and
 * toString come from the data class over all 26 constructor fields.
 */
package app.content

/**
 * listPrices and promotions can be null as a whole and can also hold null entries.
 */
public data class ProductPicker(
  public val id: String,
  public val name: String?,
  public val brand: String?,
  public val title: String?,
  public val currency: String?,
  public val rewardPoints: Int?,
  public val description: String?,
  public val slugUrl: String?,
  public val minOrderQuantity: Int?,
  public val stepQuantity: Int?,
  public val unitQuantity: Int?,
  public val productType: String?,
  public val shippingPrice: Double?,
  public val availability: Availability3?,
  public val salePrice: SalePrice5?,
  public val listPrices: List<Price6?>?,
  public val promotions: List<PromotionDetails?>?,
  public val fragrance: String?,
  public val overview: String?,
  /**
   * Product usage instructions.
   */
  public val usage: String?,
  public val upc: String?,
  public val productBadgeData: String?,
  public val productBadgeIcon: String?,
  public val isMemberExclusive: Boolean?,
  public val isGiftCard: Boolean?,
  public val isVirtual: Boolean?,
)
