/*
 * Holds a category entry with its id, optional name, page title and URL, and an untyped list of
 * sub-categories.
 */
package app.content

data class CategoryPicker4(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?,
    val subCategories: List<Any?>?
) {
    /**
     * The printed tag is CategoryPicker, not the class name, so log lines show that tag.
     */
    override fun toString(): String =
        "CategoryPicker(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl, subCategories=$subCategories)"
}
