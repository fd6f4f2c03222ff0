/*
 * Holds only the dollar and cent parts, both nullable, and toString prints them under the label
 * Price.
 */
package app.content

data class Price6(
	val dollarPrice: Double?,
	val centPrice: Double?
) {
	override fun toString(): String = "Price(dollarPrice=$dollarPrice, centPrice=$centPrice)"
}
