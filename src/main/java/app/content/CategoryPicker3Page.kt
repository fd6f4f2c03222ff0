/*
 * Wraps a nullable list of nullable category pickers, printed as ProductListPage3.
 */
package app.content

data class CategoryPicker3Page(
    val categoryPicker: List<CategoryPicker33?>?
) {
    override fun toString(): String = "ProductListPage3(categoryPicker=${categoryPicker})"
}
