/*
 * Wraps a nullable list of nullable category picker ids, printed as ProductListPage.
 */
package app.content

data class CategoryPickerPage(
    val categoryPicker: List<CategoryPickerId2?>?
) {
    override fun toString(): String = "ProductListPage(categoryPicker=${categoryPicker})"
}
