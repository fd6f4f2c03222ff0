/*
 * Sale price as a nullable number plus its nullable preformatted display string.
 */
package app.content

data class SalePrice2(

  val value: Double?,

  val formattedValue: String?,
) {
  override fun toString(): String = "SalePrice1(value=$value, formattedValue=$formattedValue)"
}
