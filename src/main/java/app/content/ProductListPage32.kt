/*
 * A product list page with a required id and optional, nullable category pickers.
 */
package app.content

data class ProductListPage32(
    val id: String,
    val categoryPicker: List<CategoryPicker32?>?
)
