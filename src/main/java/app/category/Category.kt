/*
 * Plain value holding a category's id and display name, compared by both fields.
 */
package app.category

data class Category(
    val id: String,
    val name: String,
)
