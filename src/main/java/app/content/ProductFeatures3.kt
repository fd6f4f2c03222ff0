/*
 * Holds three nullable product features, with a hand-written 31-multiplier hashCode over the same
 * fields that the generated equals compares.
 */
package app.content

data class ProductFeatures3(
    val autoRefresh: Boolean?,
    val size: String?,
    val fragranceDescription: String?
) {
    // Hashes size, fragranceDescription, autoRefresh in that order, unlike the constructor order
    override fun hashCode(): Int {
        // Null fields add 0: with only autoRefresh=true the steps give 0, 0, then 1231, which is
        // Boolean true's hash.
        var result = size?.hashCode() ?: 0
        result = result * 31 + (fragranceDescription?.hashCode() ?: 0)
        result = result * 31 + (autoRefresh?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductFeatures(size=$size, fragranceDescription=$fragranceDescription, autoRefresh=$autoRefresh)"
    }
}
