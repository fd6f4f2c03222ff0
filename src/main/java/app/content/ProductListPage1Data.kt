/*
 * Pairs a required id with an untyped nullable category picker list, printed as ProductListPage1.
 */
package app.content

data class ProductListPage1Data(
    val id: String,
    val categoryPicker: List<Any>?
) {
    override fun toString(): String = "ProductListPage1(id=${id}, categoryPicker=${categoryPicker})"
}
