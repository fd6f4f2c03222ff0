/*
 * Holds a category with a required id, optional name and page fields, and an untyped subcategory
 * list.
 */
package app.content

data class CategoryPicker(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?,
    val subCategories: List<Any?>?
) {
    override fun toString(): String =
        "CategoryPicker1(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl, subCategories=$subCategories)"
}
