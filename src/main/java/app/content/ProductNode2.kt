/*
 * Holds one product node from a product list: id and images are required, while prices,
 * promotions, features, badge data, the member, gift card and virtual flags, and real-time list
 * data may each be null.
 */
package app.content

data class ProductNode2(
	val id : String,
	val images : Images5,
	val listPrices : List<Any?>?,
	val productType : String?,
	val productPromotion : List<Any?>?,
	val productFeatures : ProductFeatures5?,
	val productBadgeIcon : String?,
	val productBadgeData : String?,
	val isMemberExclusive : Boolean?,
	val isGiftCard : Boolean?,
	val isVirtual : Boolean?,
	val realTimeProductListData : RealTimeProductListData?

) {
	/**
	 * The printed label is Node, not ProductNode2.
	 */
	override fun toString() = "Node(id=$id, images=$images, listPrices=$listPrices, productType=$productType, productPromotion=$productPromotion, productFeatures=$productFeatures, productBadgeIcon=$productBadgeIcon, productBadgeData=$productBadgeData, isMemberExclusive=$isMemberExclusive, isGiftCard=$isGiftCard, isVirtual=$isVirtual, realTimeProductListData=$realTimeProductListData)"
}
