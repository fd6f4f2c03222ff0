/*
 * Pairs a required id with nullable CategoryPicker7 entries in a nullable list, printed as
 * ProductListPage.
 */
package app.content

data class ProductListPageData(
    val id: String,
    val categoryPicker: List<CategoryPicker7?>?
) {
    override fun toString(): String = "ProductListPage(id=${id}, categoryPicker=${categoryPicker})"
}
