/*
 * Route to a product list identified by uid and category id.
 */
package shop

data class ProductListRoute(
    val uid: String,
    val categoryId: String,
) : BottomNavRoute() {
    override fun toString(): String = "PLP(uid=$uid, categoryId=$categoryId)"
}
