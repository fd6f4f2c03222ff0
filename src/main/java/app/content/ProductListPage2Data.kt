/*
 * Pairs a required id with an untyped nullable category picker list, printed as ProductListPage2.
 */
package app.content

data class ProductListPage2Data(
    val id: String,
    val categoryPicker: List<Any>?
) {
    override fun toString(): String = "ProductListPage2(id=${id}, categoryPicker=${categoryPicker})"
}
