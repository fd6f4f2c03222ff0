/*
 * Pairs a PriceFormatted price with its pricebook and quantity; printed as ListPrice.
 */
package app.content

data class ListPrice2 (
    val price: PriceFormatted?,
    val pricebook: String?,
    val quantity: Int?
) {
    override fun toString(): String =
        "ListPrice(price=$price, pricebook=$pricebook, quantity=$quantity)"
}
