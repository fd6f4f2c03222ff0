/*
 * Route to a product detail page, with optional scroll target and source.
 */
package shop

data class ProductDetailRoute(
    val productId: String,
    val scrollTo: LinkOptions?,
    val isFrom: String?,
) : BottomNavRoute() {
    override fun toString(): String = "PDP(productId=$productId, scrollTo=$scrollTo, isFrom=$isFrom)"
}
