/*
 * Pairs a ProductDetail with its recToken and image url, with equality and hashing over all three
 * fields.
 */
package app.content

class Item(
	val recToken: String?,
	val imageUrl: String?,
	val product: ProductDetail?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Item) return false

		if (recToken != other.recToken) return false
		if (imageUrl != other.imageUrl) return false
		if (product != other.product) return false

		return true
	}

	/**
	 * Null fields add 0; product adds its own hashCode, so equal Items hash alike as long as equal
	 * products do.
	 */
	override fun hashCode(): Int {
		var result = recToken.hashCode()
		result = 31 * result + imageUrl.hashCode()
		result = 31 * result + product.hashCode()
		return result
	}

	override fun toString(): String {
		return "Item(recToken=$recToken, imageUrl=$imageUrl, product=$product)"
	}
}
