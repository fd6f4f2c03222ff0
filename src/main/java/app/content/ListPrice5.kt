/*
 * Wraps one optional price, and toString prints it under the label ListPrice.
 */
package app.content

data class ListPrice5(
	val price: Double?
) {
	override fun toString(): String = "ListPrice(price=$price)"
}
