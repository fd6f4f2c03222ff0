/*
 * Pairs a required id with an optional list of category picker references, imported under the
 * local alias CategoryDatum6.
 */
package app.content

import app.content.CategoryPickerRef as CategoryDatum6

data class ProductListPage3 (
    val id: String,
    val categoryPicker: List<CategoryDatum6>?
)
