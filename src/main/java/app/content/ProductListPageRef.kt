/*
 * Reduces a product list page to its required id and optional category picker list, printed under
 * the name ProductListPage2.
 */
package app.content

/**
 * Product list page (PLP).
 */
public data class ProductListPageRef(
  public val id: String,
  public val categoryPicker: List<CategoryPicker22?>?,
) {
  public override fun toString(): String =
      "ProductListPage2(id=$id, categoryPicker=$categoryPicker)"
}
