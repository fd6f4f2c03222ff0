/*
 * Holds the full detail of one product as immutable data: pricing, order quantities, variants,
 * ingredients, availability, categories and badge fields. Only id is required and everything else
 * is nullable. The listPrices, promotions and categories properties are star-projected lists, so
 * their element types are not fixed by this class.
 */
package app.content

data class ProductDetail(
    val id: String,
    val name: String?,
    val brand: String?,
    val currency: String?,
    val rewardPoints: Int?,
    val description: String?,
    val slugUrl: String?,
    val minOrderQuantity: Int?,
    val stepQuantity: Int?,
    val unitQuantity: Int?,
    val productType: String?,
    val shippingPrice: Double?,
    val fragrance: String?,
    val overview: String?,
    val usage: String?,
    val upc: String?,
    val isGiftCard: Boolean?,
    val isVirtual: Boolean?,
    val salePrice: SalePrice3?,
    val pricePerUnit: PricePerUnit?,
    val listPrices: List<*>?,
    val variants: Edges?,
    val ingredients: Ingredients1?,
    val availability: Availability5?,
    val productFeatures: ProductFeaturesExtended?,
    val promotions: List<*>?,
    val categories: List<*>?,
    val msrp: Msrp?,
    val productBadgeIcon:String?,
    val productBadgeData:String?,
    val isMemberExclusive: Boolean?
) {
    /**
     * Overrides the generated toString to print all 31 properties in declaration order. Nested
     * values such as salePrice and variants are printed through their own toString. Equality and
     * hashCode stay the generated ones, so they compare every property.
     */
    override fun toString(): String {
        return "Product(id=$id, name=$name, brand=$brand, currency=$currency, rewardPoints=$rewardPoints, description=$description, slugUrl=$slugUrl, minOrderQuantity=$minOrderQuantity, stepQuantity=$stepQuantity, unitQuantity=$unitQuantity, productType=$productType, shippingPrice=$shippingPrice, fragrance=$fragrance, overview=$overview, usage=$usage, upc=$upc, isGiftCard=$isGiftCard, isVirtual=$isVirtual, salePrice=$salePrice, pricePerUnit=$pricePerUnit, listPrices=$listPrices, variants=$variants, ingredients=$ingredients, availability=$availability, productFeatures=$productFeatures, promotions=$promotions, categories=$categories, msrp=$msrp, productBadgeIcon=$productBadgeIcon, productBadgeData=$productBadgeData, isMemberExclusive=$isMemberExclusive)"
    }
}
