/*
 * Holds a category picker entry with page title, URL and untyped sub-categories, printed as
 * CategoryPicker without the numeric suffix.
 */
package app.content

data class CategoryPicker10(

	val id: String,
	val name: String?,
	val pageTitle: String?,
	val pageUrl: String?,
	val subCategories: List<Any?>?
) {
    override fun toString(): String {
        return "CategoryPicker(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl, subCategories=$subCategories)"
    }
}
