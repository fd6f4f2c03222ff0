/*
 * Holds one nullable autoRefresh flag, printed under the ProductFeatures label.
 */
package app.content

data class ProductFeatures5(
    val autoRefresh: Boolean?
) {
    override fun toString(): String = "ProductFeatures(autoRefresh=${autoRefresh})"
}
