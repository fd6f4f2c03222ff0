/*
 * Flat set of product attributes in which every field is nullable.
 */
package app.content

/**
 * A null Boolean is distinct from false, so callers must handle three states, and maxOrderable is
 * a Double, not an integer count.
 */
data class ProductFeatures2(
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
)
