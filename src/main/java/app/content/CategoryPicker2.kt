/*
 * Holds a category entry: a required id, plus optional name, page title, URL and untyped
 * sub-categories.
 */
package app.content

data class CategoryPicker2(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?,
    val subCategories: List<*>?
)
