/*
 * Holds one category picker with a required id, optional name and title, untyped sub-categories
 * and an optional ProductList.
 */
package app.content

data class PlpCategoryPicker(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val subCategories: List<*>?,
    val productList: ProductList?
) {
    override fun toString(): String =
        "PlpcategoryPicker(id=$id, name=$name, pageTitle=$pageTitle, subCategories=$subCategories, productList=$productList)"
}
