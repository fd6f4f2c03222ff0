/*
 * Carries one product's fields. Only id is non-null, so every other field may be absent, including
 * the nested price, variant, availability and feature objects.
 */
package app.content

/**
 * The listPrices, categories and promotions lists are star-typed, so their elements must be cast
 * before use.
 */
data class Product2(
    val id: String,
    val name: String?,
    val brand: String?,
    val currency: String?,
    val rewardPoints: Int?,
    val description: String?,
    val slugUrl: String?,
    val salePrice: SalePrice2?,
    val pricePerUnit: PricePerUnit1?,
    val listPrices: List<*>?,
    val minOrderQuantity: Int?,
    val stepQuantity: Int?,
    val unitQuantity: Int?,
    val productType: String?,
    val shippingPrice: Double?,
    val variants: ProductVariants?,
    val categories: List<*>?,
    val fragrance: String?,
    val overview: String?,
    val usage: String?,
    val upc: String?,
    val isGiftCard: Boolean?,
    val promotions: List<*>?,
    val availability: Availability6?,
    val productFeatures: ProductFeaturesExtended?,
    val ingredients: Ingredients?
)
