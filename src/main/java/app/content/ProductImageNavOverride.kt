/*
 * Holds a single nullable url; toString labels it ProductImageNavOverride1.
 */
package app.content

data class ProductImageNavOverride(
	val url : String?

) {
	override fun toString() = "ProductImageNavOverride1(url=$url)"
}
