/*
 * Wraps a single nullable url string.
 */
package app.content

data class ProductImageOverride3 (
    val url: String?
) {
    /**
     * Prints as ProductImageOverride, without the trailing 3.
     */
    override fun toString(): String = "ProductImageOverride(url=$url)"
}
