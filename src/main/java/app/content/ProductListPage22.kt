/*
 * Product list page id with an untyped category picker list; toString prints ProductListPage2.
 */
package app.content

data class ProductListPage22(
  val id: String,
  val categoryPicker: List<*>?
) {
  override fun toString(): String = "ProductListPage2(id=$id, categoryPicker=$categoryPicker)"
}
