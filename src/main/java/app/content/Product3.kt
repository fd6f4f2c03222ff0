/*
 * Holds one product's summary data as immutable values. Only id and images are required, and every
 * other property may be null. Nested types carry the sale price, availability, features and
 * ingredients.
 */
package app.content

data class Product3(
	val id: String,
	val name: String?,
	val images: ArrayList<*>,
	val salePrice: SalePrice?,
	val listPrices: List<*>?,
	val productType: String?,
	val availability: Availability2?,
	val overview: String?,
	val usage: String?,
	val isGiftCard: Boolean?,
	val promotions: List<*>?,
	val productFeatures: ProductFeatures3?,
	val ingredients: Ingredients2?,
	val productBadgeIcon: String?,
	val productBadgeData: String?,
	val isMemberExclusive: Boolean?,
	val isVirtual: Boolean?
) {
	/**
	 * Replaces the generated toString and lists all seventeen properties in declaration order.
	 * Nested objects are printed through their own toString.
	 */
	override fun toString(): String {
		return "Product(id=$id, name=$name, images=$images, salePrice=$salePrice, listPrices=$listPrices, productType=$productType, availability=$availability, overview=$overview, usage=$usage, isGiftCard=$isGiftCard, promotions=$promotions, productFeatures=$productFeatures, ingredients=$ingredients, productBadgeIcon=$productBadgeIcon, productBadgeData=$productBadgeData, isMemberExclusive=$isMemberExclusive, isVirtual=$isVirtual)"
	}
}
