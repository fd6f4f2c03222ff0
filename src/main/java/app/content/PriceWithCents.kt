/*
 * Same dollar and cent fields as PriceDollarCent, with the identical Price label.
 */
package app.content

data class PriceWithCents(
    val dollarPrice: Double?,
    val centPrice: Double?
) {
    override fun toString(): String = "Price(dollarPrice=${dollarPrice}, centPrice=${centPrice})"
}
