/*
 * Holds one product's listing data, such as prices, promotions, badges, availability and flags, as
 * a value object whose equality and hash cover every field. id and images are required; each other
 * field may be null and then hashes as 0.
 */
package app.content

class Node(
	val id: String,
	val name: String?,
	val images: Images2,
	val listPrices: List<*>?,
	val productType: String?,
	val productPromotion: List<*>?,
	val productFeatures: ProductFeatures?,
	val availabilityDetails: AvailabilityDetails?,

	val productBadgeIcon: String?,
	val productBadgeData: String?,

	val salePrice: Double?,

	val isMemberExclusive: Boolean?,
	val isGiftCard: Boolean?,
	val isVirtual: Boolean?
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Node) return false

		if (id != other.id) return false
		if (name != other.name) return false
		if (images != other.images) return false
		if (listPrices != other.listPrices) return false
		if (productType != other.productType) return false
		if (productPromotion != other.productPromotion) return false
		if (productFeatures != other.productFeatures) return false
		if (availabilityDetails != other.availabilityDetails) return false

		if (productBadgeIcon != other.productBadgeIcon) return false
		if (productBadgeData != other.productBadgeData) return false

		// salePrice is compared with Double.equals rather than ==, which for Double? follows IEEE
		// rules. This way NaN equals NaN and 0.0 differs from -0.0, matching Double.hashCode, so
		// equal nodes always hash alike. A null salePrice matches only a null salePrice.
		if (!(salePrice?.equals(other.salePrice) ?: (other.salePrice == null))) return false

		if (isMemberExclusive != other.isMemberExclusive) return false
		if (isGiftCard != other.isGiftCard) return false
		if (isVirtual != other.isVirtual) return false

		return true
	}

	/**
	 * Starts from id and mixes in each field in declaration order with a multiply by 31.
	 * listPrices and productPromotion compare and hash element by element in order, so the same
	 * items in a different order give unequal nodes.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + images.hashCode()
		result = 31 * result + (listPrices?.hashCode() ?: 0)
		result = 31 * result + (productType?.hashCode() ?: 0)
		result = 31 * result + (productPromotion?.hashCode() ?: 0)
		result = 31 * result + (productFeatures?.hashCode() ?: 0)
		result = 31 * result + (availabilityDetails?.hashCode() ?: 0)
		result = 31 * result + (productBadgeIcon?.hashCode() ?: 0)
		result = 31 * result + (productBadgeData?.hashCode() ?: 0)
		result = 31 * result + (salePrice?.hashCode() ?: 0)
		result = 31 * result + (isMemberExclusive?.hashCode() ?: 0)
		result = 31 * result + (isGiftCard?.hashCode() ?: 0)
		result = 31 * result + (isVirtual?.hashCode() ?: 0)
		return result
	}


	override fun toString(): String {
		return "Node(id=$id, name=$name, images=$images, " +
				"listPrices=$listPrices, productType=$productType, " +
				"productPromotion=$productPromotion, productFeatures=$productFeatures, " +
				"availabilityDetails=$availabilityDetails, productBadgeIcon=$productBadgeIcon, " +
				"productBadgeData=$productBadgeData, salePrice=$salePrice, " +
				"isMemberExclusive=$isMemberExclusive, isGiftCard=$isGiftCard, " +
				"isVirtual=$isVirtual)"
	}
}
