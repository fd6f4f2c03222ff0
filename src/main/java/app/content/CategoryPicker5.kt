/*
 * Identifies a category picker by one required, non-null string id.
 */
package app.content

data class CategoryPicker5(
    val id: String,
)
