/*
 * Has the same fields as CategoryPicker4 and differs only in the tag its toString prints.
 */
package app.content

data class CategoryPickerItem(
    val id: String,
    val name: String?,
    val pageTitle: String?,
    val pageUrl: String?,
    val subCategories: List<Any?>?
) {
    /**
     * Prints CategoryPicker1, the same tag as CategoryPickerSummary, so the two can't be told
     * apart by tag alone.
     */
    override fun toString(): String =
        "CategoryPicker1(id=$id, name=$name, pageTitle=$pageTitle, pageUrl=$pageUrl, subCategories=$subCategories)"
}
