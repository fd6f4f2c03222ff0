/*
 * Holds a Price2 price with pricebook and quantity; toString labels it ListPrice1.
 */
package app.content

data class PriceDetail(
    val price: Price2?,
    val pricebook: String?,
    val quantity: Int?
) {
    override fun toString(): String =
        "ListPrice1(price=$price, pricebook=$pricebook, quantity=$quantity)"
}
