/*
 * Holds optional product attributes such as clearance, origin, size and fragrance details, and
 * each one is nullable so an absent value stays null.
 */
package app.content

data class ProductFeatures4(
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
     * Lists every field in declaration order under the ProductFeatures label, where null fields
     * print as the text null and maxOrderable prints as a Double, so 5 shows as 5.0.
     */
    override fun toString(): String =
        "ProductFeatures(className=$className, clearance=$clearance, collection=$collection, " +
            "countryOfOrigin=$countryOfOrigin, maxOrderable=$maxOrderable, productSent=$productSent, size=$size, " +
            "deptName=$deptName, fragranceCategory=$fragranceCategory, fragranceDescription=$fragranceDescription, " +
            "hasILNAssociation=$hasILNAssociation, candleSafety=$candleSafety, contentAssetID=$contentAssetID, " +
            "theme=$theme, autoRefresh=$autoRefresh)"
}
