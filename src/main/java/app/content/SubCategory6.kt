/*
 * Describes a subcategory by a required id and an optional name, description, level and parent
 * category id.
 */
package app.content

data class SubCategory6(
    val id: String,
    val name: String?,
    val description: String?,
    val subCategoryLevel: Int?,
    val parentCategoryId: String?
) {
    /**
     * Prints all five fields under the label SubCategory.
     */
    override fun toString(): String =
        "SubCategory(id=$id, name=$name, description=$description, subCategoryLevel=$subCategoryLevel, parentCategoryId=$parentCategoryId)"
}
