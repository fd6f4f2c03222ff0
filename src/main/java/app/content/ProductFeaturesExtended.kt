/*
 * Groups fifteen nullable product attributes, from clearance and origin to fragrance, candle
 * safety and order limits, and keeps the data class's generated equals, hashCode and copy.
 */
package app.content

data class ProductFeaturesExtended(
    val className: String?,
    val clearance: Boolean?,
    val collection: String?,
    val countryOfOrigin: String?,
    val maxOrderable: Double?,
    val productSent: Boolean?,
    val size: String?,
    val deptName: String?,
    val fragranceCategory: String?,
    val fragranceDescription: String?,
    val hasILNAssociation: Boolean?,
    val candleSafety: String?,
    val contentAssetID: String?,
    val theme: String?,
    val autoRefresh: Boolean?
) {
    /**
     * Prints under the label ProductFeatures1 and lists every property in constructor order, so
     * adding a property means extending this string by hand.
     */
    override fun toString(): String {
        return "ProductFeatures1(className=$className, clearance=$clearance, collection=$collection, " +
            "countryOfOrigin=$countryOfOrigin, maxOrderable=$maxOrderable, productSent=$productSent, size=$size, " +
            "deptName=$deptName, fragranceCategory=$fragranceCategory, fragranceDescription=$fragranceDescription, " +
            "hasILNAssociation=$hasILNAssociation, candleSafety=$candleSafety, contentAssetID=$contentAssetID, " +
            "theme=$theme, autoRefresh=$autoRefresh)"
    }
}
