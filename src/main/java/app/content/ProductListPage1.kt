/*
 * Product list page with a required id and nullable category picker entries.
 */
package app.content

data class ProductListPage1(
  val id: String,
  val categoryPicker: List<CategoryPickerId?>?
)
