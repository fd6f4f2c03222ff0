/*
 * Holds a category entry's id, name and page data, with no sub-category list.
 */
package app.content

data class CategoryPickerSummary(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?
) {
    /**
     * Prints the CategoryPicker1 tag, but with no subCategories field.
     */
    override fun toString(): String =
        "CategoryPicker1(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl)"
}
