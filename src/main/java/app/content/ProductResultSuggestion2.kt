/*
 * Suggests one product by required id and images, plus an optional name and product type.
 */
package app.content

data class ProductResultSuggestion2(
	val id: String,
	val name: String?,
	val images: Images7,
	val productType: String?
) {
	override fun toString(): String =
		"ProductResultSuggestion(id=$id, name=$name, images=$images, productType=$productType)"
}
