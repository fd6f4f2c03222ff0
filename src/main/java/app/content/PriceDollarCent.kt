/*
 * Holds a price as separate nullable dollar and cent Doubles, printed as Price.
 */
package app.content

data class PriceDollarCent(
    val dollarPrice: Double?,
    val centPrice: Double?
) {
    override fun toString(): String = "Price(dollarPrice=${dollarPrice}, centPrice=${centPrice})"
}
