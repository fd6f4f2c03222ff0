/*
 * Flat product record in which only id and images are required; every name, price, stock,
 * promotion and badge field may be null.
 */
package app.content

data class ProductNode(
    val id: String,
    val name: String?,
    val url: String?,
    val images: Images3,
    val currency: String?,
    val price: Double?,
    val msrp: Double?,
    val listPrices: List<Any?>?,
    val availableForInStorePickup: Boolean?,
    val orderable: Boolean?,
    val onlineAvailableQty: Int?,
    val productType: String?,
    val productPromotion: List<Any?>?,
    val productFeatures: ProductFeatures2?,
    val salePrice: Double?,
    val productBadgeIcon: String?,
    val productBadgeData: String?,
    val isMemberExclusive: Boolean?
)
