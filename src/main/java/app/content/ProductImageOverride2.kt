/*
 * Holds a single nullable url; toString labels it ProductImageOverride.
 */
package app.content

data class ProductImageOverride2(
	val url : String?

) {
	override fun toString() = "ProductImageOverride(url=$url)"
}
