/*
 * Category record where only id is non-null; sub-categories stay an untyped list.
 */
package app.content

data class CategoryPicker3(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?,
    val subCategories: List<*>?
)
