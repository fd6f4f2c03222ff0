/*
 * Pairs a required id with an optional list whose entries may be null.
 */
package app.content

data class ProductListPage12 (
    val id: String,
    val categoryPicker: List<CategoryPicker8?>?
) {
    /**
     * Output is labelled ProductListPage1.
     */
    override fun toString(): String = "ProductListPage1(id=$id, categoryPicker=$categoryPicker)"
}
