/*
 * Holds a plain Double price with pricebook and quantity; toString also reads ListPrice.
 */
package app.content

data class ListPriceInfo(
    val price: Double?,
    val pricebook: String?,
    val quantity: Int?
) {
    override fun toString(): String =
        "ListPrice(price=$price, pricebook=$pricebook, quantity=$quantity)"
}
