/*
 * Holds a product's name, availability, list price and sale price, all nullable, with data-class
 * equality.
 */
package app.content

public data class RealTimeProductListData(
  public val productName: String?,
  public val availability: Availability4?,
  public val listPrice: ListPrice1?,
  public val salePrice: SalePrice4?,
)
